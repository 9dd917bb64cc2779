/*
 * Maps instrument codes such as currency pairs to an integer point value, read from a JSON table
 * embedded as a string. Gson parses the table on the first getPoint call into a static map that
 * later calls reuse. Codes not in the table fall back to 20.
 */
package com.zlw.superbroker.comm.point;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class Point {


    /**
     * JSON object keyed by instrument code, where each value is an object with one integer "point"
     * field. Most entries are 20, while XAG/USD holds 250 and XAU/USD holds 25. Keys must match
     * the codes passed to getPoint exactly, including the slash and upper case.
     */
    static String point = "{    \"NZD/JPY\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"NZD/USD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"CAD/JPY\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"EUR/GBP\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"EUR/NZD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"AUD/NZD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"XAG/USD\": {\n" +
            "        \"point\": 250\n" +
            "    },\n" +
            "    \"CHF/JPY\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"GBP/AUD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"GBP/USD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"NZD/CHF\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"XAU/USD\": {\n" +
            "        \"point\": 25\n" +
            "    },\n" +
            "    \"AUD/JPY\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"EUR/USD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"USD/HKD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"AUD/USD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"USD/CAD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"AUD/CAD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"EUR/JPY\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"USD/SGD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"GBP/CHF\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"AUD/CHF\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"USD/CHF\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"EUR/CHF\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"GBP/NZD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"NZD/CAD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"USD/JPY\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"GBP/CAD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"CAD/CHF\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"EUR/CAD\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"GBP/JPY\": {\n" +
            "        \"point\": 20\n" +
            "    },\n" +
            "    \"EUR/AUD\": {\n" +
            "        \"point\": 20\n" +
            "    }\n" +
            "}";


    /**
     * Parsed form of the table. It is null until initMap runs and is not reassigned after that.
     */
    private static Map<String, PointModel> map;

    /**
     * Returns the table's value for code, or 20 when code is not a key. For example, "XAU/USD"
     * yields 25, while an unlisted code such as "ABC/XYZ" yields 20, the same as most listed
     * pairs.
     */
    public static int getPoint(String code) {
        // Lazy parse: the JSON string is read only when the map is still null, which is the case
        // on the first lookup.
        if (map == null) {
            initMap();
        }
        if (map.containsKey(code)) {
            return map.get(code).getPoint();
        } else {
            // The fallback matches the value most table entries carry, so an unlisted pair behaves
            // like a typical one.
            return 20;
        }
    }

    private static void initMap() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson builds
        // PointModel values for the map rather than plain nested maps.
        map = gson.fromJson(point, new TypeToken<Map<String, PointModel>>() {
        }.getType());

    }

    /**
     * Target type that Gson fills from each inner {"point": n} object. Only its point field is
     * read, through getPoint.
     */
    private static class PointModel {
        private int point;

        public PointModel(int point) {
            this.point = point;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }
    }

}
