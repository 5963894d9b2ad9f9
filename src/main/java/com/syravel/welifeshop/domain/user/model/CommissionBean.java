/*
 * Holds a parsed commission log response: a status code and message, plus a page of log entries in
 * Resp. Every value is kept as a string, including amounts and page numbers.
 */
package com.syravel.welifeshop.domain.user.model;

import java.util.List;

public class CommissionBean {

    /**
     * resp : {"currentPage":"1","totalPage":"0","data":[{"create_time":"2017-07-25 18:38:37","before_amount":"0.000","amount":"22.000","after_amount":"21.000","type":"121","type_str":"代提现","remark":"线下赠送"}]}
     * msg :
     * code : 0
     */

    public Resp resp;
    public String msg;
    public String code;

    public static class Resp {
        /**
         * currentPage : 1
         * totalPage : 0
         * data : [{"create_time":"2017-07-25 18:38:37","before_amount":"0.000","amount":"22.000","after_amount":"21.000","type":"121","type_str":"代提现","remark":"线下赠送"}]
         */

        public String currentPage;
        /**
         * Paging values arrive as strings, such as "1" and "0", so callers must parse them before
         * comparing pages.
         */
        public String totalPage;
        public List<Item> data;

    }

    public static class Item {
        /**
         * create_time : 2017-07-25 18:38:37
         * before_amount : 0.000
         * amount : 22.000
         * after_amount : 21.000
         * type : 121
         * type_str : 代提现
         * remark : 线下赠送
         */

        public String create_time;
        /**
         * Each entry records the balance before and after as well as the amount; in the sample
         * these are "0.000", "22.000" and "21.000".
         */
        public String before_amount;
        public String amount;
        public String after_amount;
        public String type;
        public String type_str;
        public String remark;
        /**
         * order_id does not appear in the sample payload above.
         */
        public String order_id;
    }
}
