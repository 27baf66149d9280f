package com.zalvara.android.data;

import java.util.HashMap;

/**
 * Both maps go from bank code to bank name.
 */
public class BanksData {

    private HashMap<String, String> banks;
    private HashMap<String, String> topbanks;

    public HashMap<String, String> getBanks() {
        return banks;
    }

    public HashMap<String, String> getTopbanks() {
        return topbanks;
    }
}
