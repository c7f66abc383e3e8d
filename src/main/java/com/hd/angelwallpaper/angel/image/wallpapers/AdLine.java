package com.hd.angelwallpaper.angel.image.wallpapers;

/**
 * Parses one comma-separated config line. All spaces are removed from each field before it is
 * read.
 */
public class AdLine {


    public boolean isNumeric(String str) {
        try {
            long d = Long.parseLong(str);

        } catch (NumberFormatException nfe) {

            return false;
        }
        return true;
    }

    public AdLine(String data) {
        String[] look = data.split(",");
        // More than 7 fields are required, and extra fields are ignored. On short or invalid
        // input, every field is 0 or the empty string, including bartlett.
        if (look.length > 7) {
            // Fields 0 to 5 must all be numeric.
            if (isNumeric(look[0].replace(" ", "")) && isNumeric(look[1].replace(" ", "")) && isNumeric(look[2].replace(" ", "")) && isNumeric(look[3].replace(" ", "")) && isNumeric(look[4].replace(" ", "")) && isNumeric(look[5].replace(" ", ""))) {
                sword = Long.parseLong(look[0].replace(" ", ""));
                latex = Long.parseLong(look[1].replace(" ", ""));
                exploring = Long.parseLong(look[2].replace(" ", ""));
                zeppelin = Long.parseLong(look[3].replace(" ", ""));
                bartlett = Long.parseLong(look[4].replace(" ", ""));
                // This keeps bartlett at least 1 on the parsed path. For example, an input of "0"
                // or "-5" becomes 1.
                if (bartlett < 1) {
                    bartlett = 1;
                }
                councils = Long.parseLong(look[5].replace(" ", ""));
                fall = look[6].replace(" ", "").toLowerCase();
                deutsch = look[7].replace(" ", "");
            } else {
                sword = 0;
                latex = 0;
                exploring = 0;
                zeppelin = 0;
                bartlett = 0;
                councils = 0;
                fall = "";
                deutsch = "";
            }
        } else {
            sword = 0;
            latex = 0;
            exploring = 0;
            zeppelin = 0;
            bartlett = 0;
            councils = 0;
            fall = "";
            deutsch = "";
        }
    }

    long sword;
    long latex;
    long exploring;
    long zeppelin;
    long bartlett;
    long councils;
    String fall;
    String deutsch;

}
