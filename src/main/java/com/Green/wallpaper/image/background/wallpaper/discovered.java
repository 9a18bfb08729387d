package com.Green.wallpaper.image.background.wallpaper;

/**
 * Record parsed from a comma-separated line of at least eight fields.
 */
public class discovered {
    long ownerId, mediaId, rank, startTime, minValue, limit;
    String title, category;

    /**
     * Spaces are removed from every field, and category is lowercased. Fields 3 to 5 are parsed
     * without a numeric check, so non-numeric text there throws. For example, "1, 2, 3, 40, 0, 9,
     * Nature, Sea" gives minValue 1 and category "nature".
     */
    public discovered(String rawRecord) {
        String[] tokens = rawRecord.split(",");
        if(tokens.length > 7 && isNumeric(tokens[0].replace(" ","")) && isNumeric(tokens[1].replace(" ","")) && isNumeric(tokens[2].replace(" ","")) &&
                !tokens[3].replace(" ","").equals("") && !tokens[4].replace(" ","").equals("")) {
            ownerId = Long.parseLong(tokens[0].replace(" ",""));
            mediaId = Long.parseLong(tokens[1].replace(" ",""));
            rank = Long.parseLong(tokens[2].replace(" ",""));
            startTime = Long.parseLong(tokens[3].replace(" ",""));
            minValue = Long.parseLong(tokens[4].replace(" ",""));
            if(minValue < 1) {
                minValue = 1;
            }
            limit = Long.parseLong(tokens[5].replace(" ",""));
            category = tokens[6].replace(" ","").toLowerCase();
            title = tokens[7].replace(" ","");
        }
        else {
            ownerId = 0;
            mediaId = 0;
            rank = 0;
            startTime = 0;
            minValue = 0;
            limit = 0;
            category = "";
            title = "";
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
