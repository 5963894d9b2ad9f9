/*
 * Holds a parsed response for the latest withdrawal: a code and message, a minimum value and one
 * withdrawal record. Resp carries the minimum and the record, and Item lists the record's bank,
 * amount, status and time fields.
 */
package com.syravel.welifeshop.domain.user.model;

public class LastMoneyWithdrawBean {

    /**
     * resp : {"min":10000,"data":{"pay_time":"","bank_md5":"","id":"1","note":"","bank_name":"中国工商银行","money_from":"提现佣金","amount":"10.000","log":"","yinhang_name":"","mid":"0","bank_service":"","status":"0","create_time":"2017-06-15 18:05:11","uid":"1","mtype":"0","last_update_time":"","province_city":"","op_serial_number":""}}
     * msg :
     * code : 0
     */

    public Resp resp;
    public String msg;
    public String code;

    /**
     * min is the only numeric field and is parsed as an int, 10000 in the sample; every other
     * value, including the amount "10.000", stays a string.
     */
    public static class Resp {
        /**
         * min : 10000
         * data : {"pay_time":"","bank_md5":"","id":"1","note":"","bank_name":"中国工商银行","money_from":"提现佣金","amount":"10.000","log":"","yinhang_name":"","mid":"0","bank_service":"","status":"0","create_time":"2017-06-15 18:05:11","uid":"1","mtype":"0","last_update_time":"","province_city":"","op_serial_number":""}
         */

        public int min;
        /**
         * data holds one Item, not a list, unlike the paged beans beside it.
         */
        public Item data;
    }

    public static class Item {
        /**
         * pay_time :
         * bank_md5 :
         * id : 1
         * note :
         * bank_name : 中国工商银行
         * money_from : 提现佣金
         * amount : 10.000
         * log :
         * yinhang_name :
         * mid : 0
         * bank_service :
         * status : 0
         * create_time : 2017-06-15 18:05:11
         * uid : 1
         * mtype : 0
         * last_update_time :
         * province_city :
         * op_serial_number :
         */

        public String pay_time;
        public String bank_md5;
        public String id;
        public String note;
        public String bank_name;
        public String money_from;
        /**
         * bank_username and bank_cardno are not in the sample payload above.
         */
        public String bank_username;
        public String amount;
        public String bank_cardno;
        public String log;
        public String yinhang_name;
        public String mid;
        public String bank_service;
        /**
         * status and mtype are codes kept as strings, "0" in the sample.
         */
        public String status;
        public String create_time;
        public String uid;
        public String mtype;
        public String last_update_time;
        public String province_city;
        public String op_serial_number;
    }
}
