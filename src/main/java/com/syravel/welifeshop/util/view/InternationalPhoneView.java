package com.syravel.welifeshop.util.view;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.InternationalPhoneAreaCodeEntity;
import com.syravel.welifeshop.presentation.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down of the international phone area codes the server lists (sms.getInternationalSmsCode).
 * The first code is selected once the list arrives; until then, or when it fails, there is no
 * selection and getSelectAreaCode returns null.
 */
public class InternationalPhoneView {

    private final Spinner mSpinner;
    private final List<InternationalPhoneAreaCodeEntity> mAreaCodes = new ArrayList<>();

    public InternationalPhoneView(final Context context) {
        mSpinner = new Spinner(context);
        CommonComponent.GetInternationalPhoneAreaCodeListLogic().execute(
                new DefaultSubscriber<List<InternationalPhoneAreaCodeEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No list, no selection: the screens report the missing code on submit.
                    }

                    @Override
                    public void onNext(List<InternationalPhoneAreaCodeEntity> areaCodes) {
                        mAreaCodes.addAll(areaCodes);
                        List<String> names = new ArrayList<>();
                        for (InternationalPhoneAreaCodeEntity areaCode : areaCodes) {
                            names.add(areaCode.showName);
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                                android.R.layout.simple_spinner_item, names);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        mSpinner.setAdapter(adapter);
                    }
                });
    }

    public InternationalPhoneAreaCodeEntity getSelectAreaCode() {
        int position = mSpinner.getSelectedItemPosition();
        return position < 0 || position >= mAreaCodes.size() ? null : mAreaCodes.get(position);
    }

    public View getView() {
        return mSpinner;
    }
}
