/*
 * Plain data holder that Gson fills from the JSON stored under "nalinaksha". In the shown code
 * only gallons21, gallons22 and gallons23 are read, each passed beside one of three stored keys.
 * JSON keys that are absent leave String fields null and long fields 0.
 */
package com.Green.wallpaper.image.background.wallpaper;

// Field names are the JSON keys read by Gson.
public class supporters {
    public String arnav;
    public long ashok;
    public long denny;
    public String gallons11;
    public String gallons12;
    public String gallons13;
    public String gallons14;
    public String gallons15;
    public String gallons16;
    public String gallons21;
    public String gallons22;
    public String gallons23;
    public String gallons24;
    public String gallons25;
    public String gallons26;
    public String gallons31;
    public String gallons32;
    public String gallons33;
    public String gallons34;
    public String gallons35;
    public String gallons36;
    public long harlem;
    public String journeys;
    public String mannath;
    public long ranjan;
    public String trailer;
    public long where;
}
