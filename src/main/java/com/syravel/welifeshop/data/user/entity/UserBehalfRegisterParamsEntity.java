/*
 * Gson model holding two string multipliers, goldMultiple and silverMultiple, kept private behind
 * getter and setter pairs. toString renders both for logging.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

public class UserBehalfRegisterParamsEntity {
    @SerializedName("goldMultiple")
    private String goldMultiple;
    @SerializedName("silverMultiple")
    private String silverMultiple;

    public String getGoldMultiple() {
        return goldMultiple;
    }

    public void setGoldMultiple(String goldMultiple) {
        this.goldMultiple = goldMultiple;
    }

    public String getSilverMultiple() {
        return silverMultiple;
    }

    public void setSilverMultiple(String silverMultiple) {
        this.silverMultiple = silverMultiple;
    }

    @Override
    public String toString() {
        // Getter results are concatenated as they are, so an unset field prints as
        // "goldMultiple:null". The two lines sit between identical banner lines.
        String goldMultipleLine = "goldMultiple:" +  getGoldMultiple() +"\n";
        String silverMultipleLine = "silverMultiple:" +  getSilverMultiple() +"\n";
        return "--------UserBehalfRegisterParamsEntity--------\n" +
                goldMultipleLine +
                silverMultipleLine +
                "--------UserBehalfRegisterParamsEntity--------\n";
    }
}
