/*
 * Holds a parsed response about the user as a recommender: a code and message, a count in Meta and
 * a list of money items in Resp.
 */
package com.syravel.welifeshop.domain.user.model;

import java.util.List;

public class UserAsRecommenderBean {

    /**
     * msg :
     * code : 0
     */

    public Resp resp;
    public String msg;
    public String code;

    public static class Resp {
        /**
         * meta : {"recommend_count":8,"recommend_count_msg":"推荐人数"}
         */

        public Meta meta;
        public List<Item> list;
    }

    public static class Meta {
        /**
         * recommend_count : 8
         * recommend_count_msg : 推荐人数
         */

        public int recommend_count;
        /**
         * The count arrives as an int, 8 in the sample, and its label as a separate string.
         */
        public String recommend_count_msg;
    }

    public static class Item {
        /**
         * moneyNum : 1214.75
         * moneyTypeMsg : 推荐奖励
         * moneyType : led_recommend
         * moneyTime : 2017-06-12 15:45:57
         */

        public String moneyNum;
        public String moneyTypeMsg;
        public String moneyType;
        public String moneyTime;
        /**
         * registerNumber is not in the sample above; moneyNum stays a string such as "1214.75".
         */
        public String registerNumber;
    }
}
