package com.zlw.superbroker.base.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent search words, newest first. The list is changed in place, so an adapter holding it
 * sees the changes; MainActivity saves and restores it per user.
 */
public class HistoryManager {

    private static List<String> history = new ArrayList<>();

    public static List<String> getHistory() {
        return history;
    }

    public static void setHistory(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        history.clear();
        history.addAll(copy);
    }

    /**
     * A word already in the list moves to the front.
     */
    public static void addHistory(String word) {
        history.remove(word);
        history.add(0, word);
    }

    public static void clearHistory() {
        history.clear();
    }
}
