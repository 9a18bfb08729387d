package com.Green.wallpaper.image.background.wallpaper;

/**
 * Record parsed from a comma-separated line of at least eight fields.
 */
public class discovered {
    long ownerId, impressionCap, clickCap, startAfter, frequency, limit;
    String unitId, type;

    /**
     * Spaces are removed from every field, and type is lowercased. Fields 3 to 5 are parsed
     * without a numeric check, so non-numeric text there throws. For example, "1, 2, 3, 40, 0, 9,
     * Nature, Sea" gives frequency 1 and type "nature".
     */
    public discovered(String rawRecord) {
        String[] tokens = rawRecord.split(",");
        if(tokens.length > 7 && isNumeric(tokens[0].replace(" ","")) && isNumeric(tokens[1].replace(" ","")) && isNumeric(tokens[2].replace(" ","")) &&
                !tokens[3].replace(" ","").equals("") && !tokens[4].replace(" ","").equals("")) {
            ownerId = Long.parseLong(tokens[0].replace(" ",""));
            impressionCap = Long.parseLong(tokens[1].replace(" ",""));
            clickCap = Long.parseLong(tokens[2].replace(" ",""));
            startAfter = Long.parseLong(tokens[3].replace(" ",""));
            frequency = Long.parseLong(tokens[4].replace(" ",""));
            if(frequency < 1) {
                frequency = 1;
            }
            limit = Long.parseLong(tokens[5].replace(" ",""));
            type = tokens[6].replace(" ","").toLowerCase();
            unitId = tokens[7].replace(" ","");
        }
        else {
            ownerId = 0;
            impressionCap = 0;
            clickCap = 0;
            startAfter = 0;
            frequency = 0;
            limit = 0;
            type = "";
            unitId = "";
        }
    }

    public boolean isNumeric(String string) {
        try {
            Long.parseLong(string);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
