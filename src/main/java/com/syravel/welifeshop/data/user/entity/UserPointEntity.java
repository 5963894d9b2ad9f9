/*
 * Holds the user's point, balance and quota figures as Gson fills them from a JSON response, with
 * each @SerializedName giving the JSON key that feeds the field. Every value is kept as a String,
 * as are the entries of the list under "index" and the eight labels of the nested title object, so
 * any arithmetic or number formatting is left to the caller. Some fields are private behind getter
 * and setter pairs and the rest are public and read directly, but Gson fills both kinds the same
 * way through reflection. toString prints nine of the private fields for logging.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson builds this object through the implicit no-argument constructor, so field initializers such
 * as the empty mIndex list run before any JSON value is assigned.
 */
public class UserPointEntity {

    /**
     * The JSON key in the annotation, not the Java field name, decides what gets parsed: renaming
     * the field leaves parsing unchanged, but changing the annotation string stops that key from
     * being read and the field stays null.
     */
    @SerializedName("rebate_gold_basin")
    private String   goldBasin;
    @SerializedName("rebate_score")
    private String   score;
    /**
     * Filled from the surprise_gold_basin key, and toString labels it with that key rather than
     * with the field name.
     */
    @SerializedName("surprise_gold_basin")
    private String   silverBasin;
    @SerializedName("surprise_score")
    private String   suprisedScore;
    /**
     * Filled from sales_as_a_whole and exposed through getReward and setReward.
     */
    @SerializedName("sales_as_a_whole")
    private String   reward;
    @SerializedName("total_fee_score")
    private String   naturalConsume;
    @SerializedName("standards_qty")
    private String   standardFollows;
    @SerializedName("sum_qty")
    private String   followsNum;

    /**
     * glj_pn and glj_vc are public with no accessors, so callers read them straight off the
     * object.
     */
    @SerializedName("glj_pn")
    public  String   glj_pn;
    @SerializedName("glj_vc")
    public  String   glj_vc;

    @SerializedName("ytb")
    public  String   ytb;//优投宝
    /**
     * Starts as an empty list, so the list is still there when the response has no index key; an
     * explicit JSON null for index still replaces it with null.
     */
    @SerializedName("index")
    public  List<String> mIndex = new ArrayList<>();

    /**
     * Parsed from the nested title object into UserPointTitleEntity; it stays null when the
     * response has no title key.
     */
    @SerializedName("title")
    public  UserPointTitleEntity mPointTitleEntity;

    /**
     * The three shareholding values are private with getter and setter pairs, but toString leaves
     * them out.
     */
    @SerializedName("shareholding_score")
    private String shareholding_score;

    public String getShareholding_score() {
        return shareholding_score;
    }

    public void setShareholding_score(String shareholding_score) {
        this.shareholding_score = shareholding_score;
    }


    @SerializedName("shareholding_limit_score")
    private String   shareholding_limit_score;

    public String getShareholding_limit_score() {
        return shareholding_limit_score;
    }

    public void setShareholding_limit_score(String shareholding_limit_score) {
        this.shareholding_limit_score = shareholding_limit_score;
    }

    @SerializedName("shareholding_prop")
    private String   shareholding_prop;
    public String getShareholding_prop() {
        return shareholding_prop;
    }

    public void setShareholding_prop(String shareholding_prop) {
        this.shareholding_prop = shareholding_prop;
    }

    /**
     * The debtor flag is a String, not a boolean, so it arrives as whatever text the server sends
     * and has to be compared as text.
     */
    @SerializedName("is_debtor")
    private String is_debtor;

    public String getIs_debtor() {
        return is_debtor;
    }
    public void setIs_debtor(String is_debtor) {
        this.is_debtor = is_debtor;
    }

    @SerializedName("debts")
    private String debts;

    public String getDebts() {
        return debts;
    }
    public void setDebts(String debts) {
        this.debts = debts;
    }

    @SerializedName("done_coupon")
    private String done_coupon;

    public String getDone_coupon() {
        return done_coupon;
    }
    public void setDone_coupon(String done_coupon) {
        this.done_coupon = done_coupon;
    }

    @SerializedName("coupon")
    private String coupon;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    /**
     * These totals are public fields with no accessors, filled only by Gson or by direct
     * assignment.
     */
    @SerializedName("glj_free_total")
    public String glj_free_total;

    @SerializedName("ytb_free_total")
    public String ytb_free_total;
    @SerializedName("money_total")
    public String money_total;

    public void setGoldBasin(String goldBasin) {
        this.goldBasin = goldBasin;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSilverBasin(String silverBasin) {
        this.silverBasin = silverBasin;
    }

    public void setSuprisedScore(String suprisedScore) {
        this.suprisedScore = suprisedScore;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setNaturalConsume(String naturalConsume) {
        this.naturalConsume = naturalConsume;
    }

    public void setStandardFollows(String standardFollows) {
        this.standardFollows = standardFollows;
    }

    public void setFollowsNum(String followsNum) {
        this.followsNum = followsNum;
    }

    /**
     * The setter sits above the field it writes, which Java allows because a field used inside a
     * method body may be declared anywhere in the class.
     */
    public void setChildFollowsNum(String childFollowsNum) {
        this.childFollowsNum = childFollowsNum;
    }

    /**
     * Filled from student_child; it is the last line toString prints before the closing frame.
     */
    @SerializedName("student_child")
    private String childFollowsNum;

    @SerializedName("great_wall_public_welfare_gain")
    public  String   great_wall_public_welfare_gain;//内蒙长城公益返利
    @SerializedName("great_wall_public_welfare_quota")
    public  String   great_wall_public_welfare_quota;// 内蒙长城公益限额
    @SerializedName("great_wall_public_welfare_coupons")
    public  String   great_wall_public_welfare_coupons;// 内蒙长城公益赠送积分
    @SerializedName("public_welfare_gain")
    public  String   public_welfare_gain;//公益返利
    @SerializedName("public_welfare_quota")
    public  String   public_welfare_quota;// 公益限额
    @SerializedName("public_welfare_coupons")
    public  String   public_welfare_coupons;// 公益赠送积分
    /**
     * The key is camelCase here, unlike the snake_case keys around it, and Gson matches keys
     * case-sensitively, so the annotation must keep this exact spelling.
     */
    @SerializedName("maxGiftLimit")
    public  String   maxGiftLimit;// 最大赠送卷
    @SerializedName("maxGiftLimitUnit")
    public  String   maxGiftLimitUnit; //抵扣卷最大赠送限制单位数量
    @SerializedName("move_give_back_coupons")
    public  String   move_give_back_coupons;// 流动比例赠送额度
    @SerializedName("move_give_back_quota")
    public  String   move_give_back_quota;//流动比例赠送额度
    @SerializedName("move_share_coupons")
    public  String   move_share_coupons;//分享一次给您多少额度
    @SerializedName("great_wall_give_back_coupons")
    public  String   great_wall_give_back_coupons;//内蒙长城公益 赠送一个积分额度获得
    @SerializedName("great_wall_give_back_quota")
    public  String   great_wall_give_back_quota;
    @SerializedName("give_back_coupons")
    public  String   give_back_coupons;//赠送额度 一个积分额度获得
    @SerializedName("great_wall_share_coupons")
    public  String   great_wall_share_coupons;//长城分享
    @SerializedName("give_back_quota")
    public  String   give_back_quota;
    @SerializedName("move_public_welfare_gain")
    public  String   move_public_welfare_gain;//流动比例公益返利
    @SerializedName("move_public_welfare_quota")
    public  String   move_public_welfare_quota;//流动比例公益限额
    @SerializedName("move_public_welfare_coupons")
    public  String   move_public_welfare_coupons;//流动比例公益额度赠送

    @SerializedName("share_coupons")
    public  String   share_coupons;  //分享一次给您多少额度
    @SerializedName("all_donation")
    public  String   all_donation;  //积分捐赠
    @SerializedName("lcb")
    public  String   lcb;  //里程币
    @SerializedName("donation")
    public  String   donation;  //积分捐赠
    @SerializedName("used_donation")
    public  String   used_donation;  //已捐赠
    /**
     * Like the other public fields, this holds the raw text of its key or null when the key is
     * absent.
     */
    @SerializedName("t2_display")
    public  String   t2_display;

    public String getGoldBasin() {
        return goldBasin;
    }

    public String getScore() {
        return score;
    }

    public String getSilverBasin() {
        return silverBasin;
    }

    public String getSuprisedScore() {
        return suprisedScore;
    }

    public String getReward() {
        return reward;
    }

    public String getNaturalConsume() {
        return naturalConsume;
    }

    public String getStandardFollows() {
        return standardFollows;
    }

    public String getFollowsNum() {
        return followsNum;
    }

    public String getChildFollowsNum() {
        return childFollowsNum;
    }

    @Override
    public String toString() {
        // Builds a framed block with one key:value line per field and uses the JSON key names as
        // labels, which lets the output be compared with the raw response.
        StringBuilder sb = new StringBuilder();
        // String concatenation turns a null field into the text null, so a response without
        // rebate_gold_basin prints rebate_gold_basin:null instead of throwing.
        String goldBasin = "rebate_gold_basin:" + getGoldBasin() + "\n";
        String score = "rebate_score:" + getScore() + "\n";
        String silverBasin = "surprise_gold_basin:" + getSilverBasin() + "\n";
        String suprisedScore = "surprise_score:" + getSuprisedScore() + "\n";
        String reward = "sales_as_a_whole:" + getReward() + "\n";
        String naturalConsume = "total_fee_score:" + getNaturalConsume() + "\n";
        String standardFollows = "standards_qty:" + getStandardFollows() + "\n";
        String followsNum = "sum_qty:" + getFollowsNum() + "\n";
        String childFollowsNum = "student_child:" + getChildFollowsNum() + "\n";


        // Only these nine values are appended between the two frame lines; the public fields and
        // the shareholding, debt and coupon values never appear in the output.
        sb.append("--------UserPointEntity--------").append("\n").append(goldBasin)
          .append(score)
          .append(silverBasin)
          .append(suprisedScore)
          .append(reward)
          .append(naturalConsume)
          .append(standardFollows)
          .append(followsNum)
          .append(childFollowsNum)
          .append("--------UserPointEntity--------").append("\n");
        return sb.toString();
    }

    /**
     *     ytb *	t1	优投宝
     *     glj *	t2	购粮金
     *     zd1 *	t3	中短期贷款
     *     zd2 *	t4	长期贷款本息
     *     zd3 *	t5	长期贷款利息
     *     rmb *	t6	银行转账
     *     lcb *	t7	里程币
     *     yhzz *	t8	银行转账
     */

    public static class UserPointTitleEntity {
        /**
         * Each slot maps one-to-one to a key t1 through t8 inside the title object, and the
         * Javadoc above pairs each key with what it labels; a key missing from the response leaves
         * its slot null.
         */
        @SerializedName("t1")
        public  String  t1;
        @SerializedName("t2")
        public  String  t2;
        @SerializedName("t3")
        public  String  t3;
        @SerializedName("t4")
        public  String  t4;
        @SerializedName("t5")
        public  String  t5;
        @SerializedName("t6")
        public  String  t6;
        @SerializedName("t7")
        public  String  t7;
        @SerializedName("t8")
        public  String  t8;

    }
}
