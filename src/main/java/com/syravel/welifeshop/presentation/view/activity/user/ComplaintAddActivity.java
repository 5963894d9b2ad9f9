/*
 * Lets the user file a complaint against a member or a shop. On create it binds the form views and
 * starts two asynchronous reason-list requests, one for members and one for shops, then wires one
 * click listener class to the reason row, the submit button and the two checkboxes. The member
 * response becomes the active reason list with its first entry preselected. The shop response is
 * only stored until the shop box is checked. Clicks do nothing useful until both lists have
 * arrived. Submit sends the phone, number, note and chosen reason id in the member or shop
 * variant, then shows a dialog whose OK button closes the screen.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.ComplaintReasonEntity;
import com.syravel.welifeshop.domain.user.logic.ComplaintLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.ListRadioSelectDialog;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.NeedRefData;

import java.util.List;

import moon.android.util.logging.Logger;

/**
 * Description: ComplaintAddActivity
 */
public class ComplaintAddActivity extends BaseTitleActivity {

    /**
     * Builds an explicit intent with no extras; this screen needs no input from its caller.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ComplaintAddActivity.class);
    }

    private static final String LOG_TAG = "ComplaintAddActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.usermanager_complaint_add);
        setTitleName("添加投诉");
        // Views are bound before the requests start and the listeners are set, because the reason
        // callback and the click handlers write to those views.
        isHaveErrorCatch();
    }

    /**
     * All setup steps share one try block, so an exception in an earlier step skips every later
     * one; for example, if initMyView throws, no listener is ever attached. The exception is only
     * printed.
     */
    private void isHaveErrorCatch(){
        try {
            initMyView();
            getReasonByMember();
            getReasonByShop();
            setListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private EditText mPhone;
    private EditText mNumber;
    private View mReason;
    private Button mComplaint;
    private TextView mReasonText;
    private CheckBox mMember;
    private CheckBox mShop;
    EditText mComplaintNote;
    private void initMyView(){
        mPhone = (EditText)findViewById(R.id.usermanager_complaint_add_phone);
        mNumber = (EditText)findViewById(R.id.usermanager_complaint_add_number);
        mReason = findViewById(R.id.usermanager_complaint_add_reason);

        mComplaint = (Button)findViewById(R.id.usermanager_complaint_add_submit);
        mReasonText = (TextView)findViewById(R.id.usermanager_complaint_add_reason_text);

        mMember = (CheckBox)findViewById(R.id.usermanager_complaint_add_check_member);
        mShop = (CheckBox)findViewById(R.id.usermanager_complaint_add_check_shop);

        mComplaintNote = (EditText)findViewById(R.id.usermanager_complaint_add_note);
    }




    /**
     * setParamsBuMember selects the member variant of the shared reason logic before execute
     * starts the request.
     */
    private void getReasonByMember(){
        ComplaintLogic.GetComplaintReasonLogic logic = UserComponent.getComplaintReasonLogic();
        logic.setParamsBuMember();
        logic.execute(new GetComplaintReasonByMemberLogiclistener(this));
    }

    /**
     * Stays null until the member request returns a non-empty list; the click guard relies on
     * this.
     */
    private List<ComplaintReasonEntity> mReasonEntitiesByMember;
    private class GetComplaintReasonByMemberLogiclistener extends ShowLoadingSubscriber<List<ComplaintReasonEntity>> {

        public GetComplaintReasonByMemberLogiclistener(Context context) {
            super(context);
        }

        @Override
        public void onNext1(List<ComplaintReasonEntity> entities) {
            if(entities.size()==0){
                return;
            }
            mReasonEntitiesByMember = entities;

            mCurrectSelectReasonList=mReasonEntitiesByMember;
            mCurrectCheckItem = mReasonEntitiesByMember.get(0);
            mReasonText.setText(mReasonEntitiesByMember.get(0).reason);
        }

        @Override
        public void onError1(Throwable e) {
            // The form cannot work without both lists, so a failed request closes the screen after
            // the toast.
            ErrorHandler.toastShort(ComplaintAddActivity.this,"获取数据失败，请重新打开该界面"+e.getMessage());
            finish();
        }

    }

    private void getReasonByShop(){
        ComplaintLogic.GetComplaintReasonLogic logic = UserComponent.getComplaintReasonLogic();
        // Same request as the member one, but in the shop variant; the result is held until
        // checkShop makes it active.
        logic.setParamsBuShop();
        logic.execute(new GetComplaintReasonByShopLogiclistener(this));
    }
    private List<ComplaintReasonEntity> mReasonEntitiesByShop;
    private class GetComplaintReasonByShopLogiclistener extends ShowLoadingSubscriber<List<ComplaintReasonEntity>> {

        public GetComplaintReasonByShopLogiclistener(Context context) {
            super(context);
        }

        @Override
        public void onNext1(List<ComplaintReasonEntity> entities) {
            if(entities.size()==0){
                return;
            }
            mReasonEntitiesByShop = entities;
        }

        @Override
        public void onError1(Throwable e) {
            ErrorHandler.toastShort(ComplaintAddActivity.this,"获取数据失败，请重新打开该界面"+e.getMessage());
            finish();
        }
    }

    private void setListener(){

        // Each view gets its own MyClickListener instance, and onClick branches on the view id, so
        // one class serves all four views.
        mReason.setOnClickListener(new MyClickListener());
        mComplaint.setOnClickListener(new MyClickListener());
        mMember.setOnClickListener(new MyClickListener());
        mShop.setOnClickListener(new MyClickListener());
    }

    private class MyClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Both lists must be loaded and non-empty before any action runs; this also lets
            // checkMember, checkShop and submit read index 0 and the selected reason without a
            // null list.
            if(mReasonEntitiesByMember==null || mReasonEntitiesByShop==null){
                showToastMessage("获取投诉理由失败！请检查网络，再重新打开该界面");
                Logger.debug(LOG_TAG,"mReasonEntitiesByMember==null or mReasonEntitiesByShop==null");
                return;
            }

            switch (v.getId()){

                case R.id.usermanager_complaint_add_check_member:
                    checkMember();
                    break;
                case R.id.usermanager_complaint_add_check_shop:
                    checkShop();
                    break;
                case R.id.usermanager_complaint_add_reason:
                    selectReason();
                    break;
                case R.id.usermanager_complaint_add_submit:
                    submit();
                    break;

            }
        }
    }
    /**
     * The reason whose id is sent on submit. It is set to the first entry of the active list and
     * replaced when the user picks an entry in the dialog.
     */
    private ComplaintReasonEntity mCurrectCheckItem;
    private List<ComplaintReasonEntity> mCurrectSelectReasonList;
    private static final String Text_Title = "选择投诉理由";
    public  void selectReason(){

        // A null active list means no member reasons were loaded, so there is nothing to offer.
        if(mCurrectSelectReasonList==null){
            return;
        }
        ListRadioSelectDialog dialog = new ListRadioSelectDialog();
        dialog.setTitle(Text_Title);
        dialog.setListData(mCurrectSelectReasonList);
        // Picking an entry replaces the selected reason and updates the visible label to match it.
        dialog.setClickListItemListener(new ListRadioSelectDialog.ClickListItemListener() {
            @Override
            public void click(ComplaintReasonEntity entity) {
                mCurrectCheckItem = entity;
                mReasonText.setText(entity.reason);
            }
        });
        dialog.show(getSupportFragmentManager(), ComplaintAddActivity.class.getName());
    }

    /**
     * Makes the two checkboxes act as a radio pair. A click on an already checked member box
     * toggles it off, and this line turns it back on, so exactly one box stays checked.
     */
    public  void checkMember(){
        mMember.setChecked(true);
        mShop.setChecked(false);

        // Switching mode swaps the active list and resets the selection to its first entry, so a
        // reason from the other list is never submitted.
        mCurrectSelectReasonList=mReasonEntitiesByMember;
        mCurrectCheckItem = mCurrectSelectReasonList.get(0);
        mReasonText.setText(mCurrectSelectReasonList.get(0).reason);
    }
    public  void checkShop(){
        mMember.setChecked(false);
        mShop.setChecked(true);

        mCurrectSelectReasonList=mReasonEntitiesByShop;
        mCurrectCheckItem = mCurrectSelectReasonList.get(0);
        mReasonText.setText(mCurrectSelectReasonList.get(0).reason);
    }
    private void submit(){
        // Phone and number are trimmed; the note is sent as typed.
        String phone = mPhone.getText().toString().trim();
        String number = mNumber.getText().toString().trim();
        Logger.debug(LOG_TAG,"reasonID="+mCurrectCheckItem.id+" reasonName="+mCurrectCheckItem.reason);
        String reasonID = mCurrectCheckItem.id;

        String note = mComplaintNote.getText().toString();

        ComplaintLogic.AddComplaintLogic logic = UserComponent.addComplaintLogic();
        // Any state where the member box is unchecked is sent in the shop variant.
        if(mMember.isChecked()){
            logic.setParamsByMember(phone,number,reasonID,note);
        } else {
            logic.setParamsByShop(phone,number,reasonID,note);
        }
        logic.execute(new AddComplaintListener(this));
    }

    private static final String Hint_Add_Success = "投诉成功";
    private static final String Hint_Add_Failed = "投诉失败!";
    private class AddComplaintListener extends ShowLoadingSubscriber<Boolean>{

        public AddComplaintListener(Context context) {
            super(context);
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            if(aBoolean){
                // Sets the shared refresh flag before the success dialog so that the complaint
                // info screen can read it through NeedRefData.
                NeedRefData.setComplaintInfoActivityIsRefData(true);
                showDialog(Hint_Add_Success, true);
            } else {
                showDialog(Hint_Add_Failed, false);
            }
        }

        @Override
        public void onError1(Throwable e) {
            // The exception message is appended directly to the failure text.
            showDialog(Hint_Add_Failed+e.getMessage(), false);
        }

        /**
         * The OK listener closes the screen whether the message reports success or failure.
         */
        public void showDialog(String msg, final boolean isSuccess){
            final String Title = "提示";
            SureOrQuitDialogFragment dialog = new SureOrQuitDialogFragment();
            dialog.setTitle(Title);
            dialog.setMessage(msg);
            dialog.setMode(2);
            dialog.setOkListener(new SureListener());
            dialog.show(getSupportFragmentManager(),ComplaintAddActivity.class.getName());
        }

        private class SureListener implements SureOrQuitDialogFragment.ClickSureListener{

            @Override
            public void clickSure() {
                finish();
            }
        }

    }
}
