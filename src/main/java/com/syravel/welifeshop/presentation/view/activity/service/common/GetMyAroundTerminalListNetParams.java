/*
 * Sends requests for the list of nearby terminals and hands each result to a listener, in a map
 * mode and a list mode. Each mode wrapper owns one params entity. It sets that entity's public
 * fields and then calls netGetData, which passes every field to the logic object from
 * CommonComponent and runs it with a result subscriber. On success the subscriber advances the
 * entity's PageTool, copies the new page number back into page, and calls onSuccess. List-mode
 * queries reset paging first so they start from the first page, while pullMore keeps the advanced
 * page.
 */
package com.syravel.welifeshop.presentation.view.activity.service.common;

import android.content.Context;

import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalListEntity;
import com.syravel.welifeshop.domain.common.logic.MyAroundManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.util.PageTool;

import java.io.Serializable;

public class GetMyAroundTerminalListNetParams{
	public enum TerminalType{
		Type1,Type2,Type3,Type4,Type5,Type99;
	}
	
	
	/**
	 * Every call reuses the same entity, so a field set by an earlier call, such as type, is still
	 * sent by later calls. Page is never reset here, so each success moves it forward.
	 */
	public static class GetMyAroundTerminalListNetParamsByMapMode{
		private GetMyAroundTerminalListParamsEntity mParamsEntity;
		
	
		public GetMyAroundTerminalListNetParamsByMapMode(Context mContext,GetMyAroundTerminalListResultListener resultListener){
			mParamsEntity =  new GetMyAroundTerminalListParamsEntity(mContext,resultListener);
		}

		public GetMyAroundTerminalListParamsEntity getParamsEntity() {
			return mParamsEntity;
		}

		
		/**
		 * np 固定为 0（地图），1 是列表
		 * @param city_name
		 * @param longitude
		 * @param latitude
		 * @param type
		 */
		public void getDataByCityDefault(String city_name,String longitude,String latitude ,String type){
			mParamsEntity.city_name = city_name;
			mParamsEntity.longitude = longitude;
			mParamsEntity.latitude = latitude;
			mParamsEntity.np = "0";//地图
			mParamsEntity.type = type;
			// Longitude and latitude are sent exactly as given, as strings.
			mParamsEntity.netGetData();
		}
		
		
		
		

		/**
		 * @param city_name
		 * @param city_key
		 */
		public void getDataByCityNameAndCityID(String city_name,String city_key){
			// Only the city name and key change here; np, type and the coordinates keep whatever
			// earlier calls set, or stay null if nothing set them.
			mParamsEntity.city_name = city_name;
			mParamsEntity.city_key = city_key;
			mParamsEntity.netGetData();
		}
 
		
		
		

		/**
		 * @param type
		 */
		public void getDataByType(String type){
			mParamsEntity.setTerminalTypeByEnum(type);
			mParamsEntity.netGetData();
		}
		
		
	}
	
	
	
	/**
	 * Owns its own entity, separate from map mode, so paging in one mode never moves the other.
	 */
	public static class GetMyAroundTerminalListNetParamsByListMode{
		private GetMyAroundTerminalListParamsEntity mParamsEntity;
		
		public GetMyAroundTerminalListNetParamsByListMode(Context mContext,GetMyAroundTerminalListResultListener resultListener){
			mParamsEntity =  new GetMyAroundTerminalListParamsEntity(mContext,resultListener);
		}
			
		
		public void pullMore(){
			// Sends the page that the last success stored, with no reset, so each pull asks for
			// the page after the last one loaded.
			mParamsEntity.netGetData();
		}
		


		/**
		 * @param type
		 */
		public void getDataByType(String type){
			mParamsEntity.setTerminalTypeByEnum(type);
			// The reset comes before the send so that a new type starts at the first page instead
			// of the page left by the previous filter.
			mParamsEntity.initPage();
			mParamsEntity.netGetData();
			
		}
		

		
		/**
		 * @param city_name
		 * @param city_key
		 */
		public void getDataByCityNameAndCityID(String city_name,String city_key){
			mParamsEntity.city_name = city_name;
			mParamsEntity.city_key = city_key;
			
			mParamsEntity.initPage();
			mParamsEntity.netGetData();
		}
		
		
		

		
		
		/**
		 * Copies five filter fields from another entity, for example the one returned by
		 * getParamsEntity in map mode. It forces list mode and restarts paging. companyKey is not
		 * copied, so an earlier search key is still sent.
		 */
		public void pullDownRefreshListMode(GetMyAroundTerminalListParamsEntity mEntity) {
			mParamsEntity.type = mEntity.type;
			mParamsEntity.longitude = mEntity.longitude;
			mParamsEntity.latitude = mEntity.latitude;
			mParamsEntity.city_name = mEntity.city_name;
			mParamsEntity.city_key = mEntity.city_key;
			
			mParamsEntity.np = "1";
			mParamsEntity.initPage();
			mParamsEntity.netGetData();
		}

		
		/**
		 * 获取搜索公司列表
		 */
		public void getSerchCompanyList(String companyKey){
			mParamsEntity.companyKey = companyKey;
			// An empty type is sent, which is not the same as null.
			mParamsEntity.type = "";
			mParamsEntity.np = "1";
			
			// initSerchPage resets only when page is 0. Repeated searches without
			// initSerchCompanyList therefore continue from the current page.
			mParamsEntity.initSerchPage();
			
			mParamsEntity.netGetData();
		}
		
		
		
		
		/**
		 * 初始化搜索公司列表的分页
		 */
		public void initSerchCompanyList(){
			// Only the int field is cleared; mPageTool is reset by initSerchPage on the next
			// search.
			mParamsEntity.page = 0;
		}
		
	}
	
	
	
	
	
	//参数实体
	public static class GetMyAroundTerminalListParamsEntity implements Serializable {

		private static final long serialVersionUID = 1L;
		
		/**
		 * The transient fields are skipped by Java serialization, so on a deserialized copy the
		 * listener, the last result and the context are null.
		 */
		private transient GetMyAroundTerminalListResultListener mResultListener;
		
		private transient MyAroundTerminalListEntity mMyAroundTerminalListEntity;

		private transient Context mContext;

		/**
		 * Source of page and limit; the page field is a copy, refreshed by initPage, initSerchPage
		 * and each success.
		 */
		private PageTool mPageTool = new PageTool();

		public String city_key;
		
		public String type;
		
		public String longitude;
		
		public String latitude;
		
		public String city_name;
		
		public String np;
		
		/**
		 * Both stay 0 until initPage runs. Map mode never calls it, so there limit is sent as "0".
		 */
		public int page;
		
		public int limit;

		public String companyKey;
		
		public GetMyAroundTerminalListParamsEntity(Context mContext,GetMyAroundTerminalListResultListener resultListener) {
			this.mContext = mContext;
			this.mResultListener = resultListener;
		}

		public void initPage() {
			mPageTool.initPage();
			this.page = mPageTool.getPage();
			this.limit = mPageTool.getLimit();
		}
		
		public void initSerchPage(){
			if(this.page != 0){
				return;
			}
			mPageTool.initPage();
			this.page = mPageTool.getPage();
			this.limit = mPageTool.getLimit();
		}

		
		public void setTerminalTypeByEnum(String type){
			this.type = type;
		}
		

		
		/**
		 * Each call gets a new logic object and a new subscriber. Ints are turned into strings, so
		 * page 2 is sent as "2", while null string fields are passed as they are.
		 */
		public void netGetData(){
			MyAroundManager.GetMyAroundTerminalListLogic allotmentProductListLogic = CommonComponent.GetMyAroundTerminalListLogic();
			allotmentProductListLogic.setParams(this.type,this.longitude,this.latitude,this.city_name,this.city_key,this.np,""+this.page,""+this.limit,this.companyKey);
			allotmentProductListLogic.execute(new GetMyAroundTerminalListLogicResult(mContext));
		}
		

		/**
		 * An inner class, not static, so its callbacks read and write the fields of the entity
		 * that created it.
		 */
		private class GetMyAroundTerminalListLogicResult extends ShowLoadingSubscriber<MyAroundTerminalListEntity> {
			public GetMyAroundTerminalListLogicResult(Context context) {
				super(context);
			}

			@Override
			public void onNext1(MyAroundTerminalListEntity data) {
				// The page is advanced before it is copied, so page now holds the next page to
				// request; limit is not touched.
				mPageTool.nextPage();

				page = mPageTool.getPage();
				mMyAroundTerminalListEntity = data;
				if(mResultListener != null){
					mResultListener.onSuccess(mMyAroundTerminalListEntity);
				}
			}
			
			@Override
			public void onError1(Throwable e) {
				// Page is not advanced on failure, so a retry asks for the same page.
				// Throwable.getMessage may be null.
				if(mResultListener != null){
					mResultListener.onFailed(e.getMessage());
				}
			}
		}
	}
	
	
	public interface GetMyAroundTerminalListResultListener{
		public void onSuccess(MyAroundTerminalListEntity data);
		
		public void onFailed(String message);
	}





}
