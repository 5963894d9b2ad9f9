/*
 * Shows a dial pad that builds a phone number in a text field and starts a call with it.
 * onCreateView binds the views, puts a DialAdapter on the grid, sets the listeners and then
 * prepares a ToneGenerator if the system dial-tone setting is on. Most grid keys play a tone and
 * append their number, and one key deletes the last character. The call button rejects an empty
 * number, requests a call token and only opens CallingActivity from that callback. The
 * ToneGenerator is created, used and released under mToneGeneratorLock, and it is released when
 * the view is destroyed.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.beans.Dialbeans;
import com.syravel.welifeshop.presentation.view.activity.phone.CallingActivity;
import com.syravel.welifeshop.presentation.view.adapter.DialAdapter;
import com.syravel.welifeshop.util.constant.CallToken;

public class PhoneCallFragment extends BaseFragment implements View.OnClickListener{

    private GridView mGridNum;
    private ImageView mBtCall;
    private EditText mEtNum;

    /**
     * Length of each key tone in milliseconds, passed to startTone.
     */
    private static final int DTMF_DURATION_MS = 120;
    /**
     * Static, so the setting read by the latest initVice applies to every instance of this
     * fragment; playTone checks it before anything else.
     */
    private static boolean mDTMFToneEnabled;

    //在线程中 使用内部或外部创建的锁对象
    private Object mToneGeneratorLock = new Object();
    /**
     * Null until initVice creates it, and null again after onDestroyView releases it; every access
     * is synchronized on mToneGeneratorLock.
     */
    private ToneGenerator mToneGenerator;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_dial, container, false);

        initView(view);
        initData();

        initListener();

        initVice();

        return view;
    }
    /**
     * Reads the system dial-tone setting, treating a missing value as 1 (enabled), and only then
     * creates the ToneGenerator on the DTMF stream at volume 80. The null check lets a view
     * re-created after onDestroyView get a fresh generator. On any exception both the flag and the
     * generator are cleared, so playTone stays silent.
     */
    private void initVice() {
        try {
            //读取系统设置中是否开启拨号按键音
            mDTMFToneEnabled = Settings.System.getInt(getContext().getContentResolver(),
                    Settings.System.DTMF_TONE_WHEN_DIALING, 1) == 1;

            synchronized (mToneGeneratorLock) {
                //如果打开 且 为空
                if (mDTMFToneEnabled && mToneGenerator == null) {
                    //播放器音量 大小
                    mToneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
                    //限制 – 设置Activity的音频流是控制的音量
                    getActivity().setVolumeControlStream(AudioManager.STREAM_DTMF);
                }
            }
        } catch (Exception e) {
            Log.d("Exception", e.getMessage());
            //一旦异常 就关闭按键音和 播放对象
            mDTMFToneEnabled = false;
            mToneGenerator = null;
        }
    }
    private void initListener() {
        mGridNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 9 and 11 never append to the number: 11 removes the last character and
                // 9 leaves the text unchanged.
                if (position == 9 || position == 11) {
                    if (position == 11) {
                        String num = mEtNum.getText().toString();
                        // An empty field returns early, since substring(0, -1) would throw.
                        if (TextUtils.isEmpty(num)) {
                            return;
                        }
                        //删除最后一个num
                        String newNum = num.substring(0, num.length() - 1);
                        // For "138" the text becomes "13" and the cursor moves to index 2, the end
                        // of the text.
                        mEtNum.setText(newNum);
                        //光标选择情况
                        mEtNum.setSelection(newNum.length());
                    }
                } else {
                    // getNum() of the item at this position is used both as the ToneGenerator tone
                    // type and as the text appended.
                    Dialbeans dial = (Dialbeans) mGridNum.getAdapter().getItem(position);
                    //拨号按键音
                    playTone(dial.getNum());
                    // For example, text "13" and a key whose number is 8 give "138", and the
                    // cursor moves to index 3.
                    String oldNum = mEtNum.getText().toString() + dial.getNum();
                    mEtNum.setText(oldNum);
                    //光标选择情况
                    mEtNum.setSelection(oldNum.length());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing under the lock keeps playTone from calling startTone on a released generator;
        // setting the field to null lets initVice build a new one for the next view.
        synchronized (mToneGeneratorLock) {
            if (mToneGenerator != null) {
                mToneGenerator.release();
                mToneGenerator = null;
            }
        }
    }

    private void initData() {
        mGridNum.setAdapter(new DialAdapter(getContext()));

    }

    private void initView(View view) {

        mEtNum = (EditText) view.findViewById(R.id.et_num);
        mGridNum = (GridView) view.findViewById(R.id.grid_num);
        mBtCall = (ImageView) view.findViewById(R.id.bt_call);
        mBtCall.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.bt_call) {
            submit();
        }
    }

    /**
     * The number is trimmed, so a field holding only spaces counts as empty. The call screen opens
     * only inside the CallToken callback, so no call starts unless that callback runs.
     */
    private void submit() {
        final String num = mEtNum.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            Toast.makeText(getContext(), "不能拨打空号码", Toast.LENGTH_SHORT).show();
            return;
        }
        CallToken.getCallToken(new CallToken.onCallToken() {
            @Override
            public void onCallToken(String access_token) {
                CallingActivity.startCalling(getContext(), num);
            }
        });
    }

    /**
     * Returns without sound when the dial-tone setting is off or the ringer is silent or vibrate;
     * if the generator is missing it logs the tone and returns.
     */
    private void playTone(int tone) {
        if (!mDTMFToneEnabled) {
            return;
        }
        //获取音频管理器
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        //没有打开静音模式 就播放 按键音
        int ringerMode = audioManager.getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_SILENT
                || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            return;
        }
        //声音不为空 就播放
        synchronized (mToneGeneratorLock) {

            if (mToneGenerator == null) {
                Log.w("TAG", "playTone: mToneGenerator == null, tone: " + tone);
                return;
            }

            mToneGenerator.startTone(tone, DTMF_DURATION_MS);
        }
    }
}
