/*
 * Fetches the latest app release information from the service layer and asks UpdateMgr whether to
 * update. Each getServiceInfo overload stores the listener, sets phone parameters on a
 * GetAppDownloadInfoLogic and runs it. The subscriber saves the result in the static mAppEntity
 * and reports success, or clears it and reports the error message. checkIsUpdate reads that shared
 * entity, so it acts only after a successful fetch. The first overload uses a
 * ShowLoadingSubscriber that takes a Context, and the second uses a DefaultSubscriber.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness.update;

import android.content.Context;

import com.syravel.welifeshop.component.ServiceComponent;
import com.syravel.welifeshop.data.service.entity.AppEntity;
import com.syravel.welifeshop.domain.service.logic.GetAppDownloadInfoLogic;
import com.syravel.welifeshop.presentation.DefaultSubscriber;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

public class UpdateLogic {

    /**
     * Static, so the latest result is shared by all instances until the next fetch replaces or
     * clears it.
     */
    public static AppEntity mAppEntity;

    public interface onGetUpdateListener{
        void getUpdateSuccess();

        void getUpdateFailed(String errorString) ;
    }


    /**
     * Must be non-null by the time a fetch completes, since both subscribers call it without a
     * check.
     */
    private onGetUpdateListener  mGetUpdateListener ;

    public void getServiceInfo(Context context,onGetUpdateListener  funUpdateListener ){
        mGetUpdateListener = funUpdateListener ;
        GetAppDownloadInfoLogic getAppDownloadInfoLogic = ServiceComponent.getAppDownloadInfoLogic();
        getAppDownloadInfoLogic.setParamsByPhone();
        getAppDownloadInfoLogic.execute(new AppDownloadInfoSubscriber(context));

    }


    private class AppDownloadInfoSubscriber extends ShowLoadingSubscriber<AppEntity> {

        public AppDownloadInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext1(AppEntity appEntity) {

            mAppEntity = appEntity;
            mGetUpdateListener.getUpdateSuccess();

        }

        @Override
        public void onError1(Throwable e) {

            // Cleared on error, so a later checkIsUpdate returns false instead of acting on stale
            // data.
            mAppEntity = null ;
            mGetUpdateListener.getUpdateFailed(e.getMessage());
        }

    }

    public boolean checkIsUpdate(Context context){
        // Returns false before any fetch and after a failed one.
        if(mAppEntity==null){
            return false ;
        }

        com.syravel.welifeshop.presentation.view.activity.publicbusiness.update.UpdateMgr mgr = new com.syravel.welifeshop.presentation.view.activity.publicbusiness.update.UpdateMgr(context,mAppEntity.getVersionCode(), mAppEntity.getVersionForce(),
                mAppEntity.getVersionNote(), mAppEntity.getPackLink());
        mgr.update();

        return mgr.isUpdate();
    }

    private class AppDownloadInfoDefSubscriber extends DefaultSubscriber<AppEntity> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mAppEntity = null ;
            mGetUpdateListener.getUpdateFailed(e.getMessage());
        }

        @Override
        public void onNext(AppEntity appEntity) {
            mAppEntity = appEntity;
            mGetUpdateListener.getUpdateSuccess();
        }
    }


  public void   getServiceInfo( onGetUpdateListener  listener ){
      mGetUpdateListener= listener ;
      GetAppDownloadInfoLogic getAppDownloadInfoLogic = ServiceComponent.getAppDownloadInfoLogic();
      getAppDownloadInfoLogic.setParamsByPhone();
      getAppDownloadInfoLogic.execute(new AppDownloadInfoDefSubscriber());
  }
}
