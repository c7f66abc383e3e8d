package com.hd.angelwallpaper.angel.image.wallpapers;

/**
 * Parses one comma-separated config line. All spaces are removed from each field before it is
 * read.
 */
public class AdLine {


    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);

        } catch (NumberFormatException nfe) {

            return false;
        }
        return true;
    }

    public AdLine(String data) {
        String[] fields = data.split(",");
        // More than 7 fields are required, and extra fields are ignored. On short or invalid
        // input, every field is 0 or the empty string, including the cadence every.
        if (fields.length > 7) {
            // Fields 0 to 5 must all be numeric.
            if (isNumeric(fields[0].replace(" ", "")) && isNumeric(fields[1].replace(" ", "")) && isNumeric(fields[2].replace(" ", "")) && isNumeric(fields[3].replace(" ", "")) && isNumeric(fields[4].replace(" ", "")) && isNumeric(fields[5].replace(" ", ""))) {
                maxShows = Long.parseLong(fields[0].replace(" ", ""));
                countdownMillis = Long.parseLong(fields[1].replace(" ", ""));
                maxClicks = Long.parseLong(fields[2].replace(" ", ""));
                skipFirst = Long.parseLong(fields[3].replace(" ", ""));
                every = Long.parseLong(fields[4].replace(" ", ""));
                // This keeps the cadence every at least 1 on the parsed path. For example, an input
                // of "0" or "-5" becomes 1.
                if (every < 1) {
                    every = 1;
                }
                rollLimit = Long.parseLong(fields[5].replace(" ", ""));
                network = fields[6].replace(" ", "").toLowerCase();
                unitId = fields[7].replace(" ", "");
            } else {
                maxShows = 0;
                countdownMillis = 0;
                maxClicks = 0;
                skipFirst = 0;
                every = 0;
                rollLimit = 0;
                network = "";
                unitId = "";
            }
        } else {
            maxShows = 0;
            countdownMillis = 0;
            maxClicks = 0;
            skipFirst = 0;
            every = 0;
            rollLimit = 0;
            network = "";
            unitId = "";
        }
    }

    long maxShows;
    long countdownMillis;
    long maxClicks;
    long skipFirst;
    long every;
    long rollLimit;
    String network;
    String unitId;

}
