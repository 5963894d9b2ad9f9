/*
 * Creates the service-level logic objects for app download and update checks, notifications, the
 * service phone number, real-name lookup, Alipay display, and SMS code sending and status. Each
 * one gets ApplicationComponent's thread executor and post-execution thread, plus a repository
 * over DataLayerComponent's service data source. No state is held, so every call returns a newly
 * built logic object backed by a new ServiceRespositoryImpl.
 */
package com.syravel.welifeshop.component;

import com.syravel.welifeshop.domain.service.logic.CheckSmsStatusLogic;
import com.syravel.welifeshop.domain.service.logic.GetAppDownloadInfoLogic;
import com.syravel.welifeshop.domain.service.logic.GetAppNotificationLogic;
import com.syravel.welifeshop.domain.service.logic.GetServiceTelNoLogic;
import com.syravel.welifeshop.domain.service.logic.GetUserRealNameLogic;
import com.syravel.welifeshop.domain.service.logic.NeedShowAlipayLogic;
import com.syravel.welifeshop.domain.service.logic.NeedUpdateAppLogic;
import com.syravel.welifeshop.domain.service.logic.SendSmsCodeLogic;
import com.syravel.welifeshop.domain.service.repository.ServiceRespository;
import com.syravel.welifeshop.domain.service.repository.ServiceRespositoryImpl;

public class ServiceComponent {
	/**
	 * The single place that binds the service module to its data source. All eight factories below
	 * call it, so swapping the repository implementation here changes them all at once.
	 */
	private static ServiceRespository getServiceRespository(){
		return new ServiceRespositoryImpl(DataLayerComponent.getServiceDataSource());
	}
	
	 public static GetAppDownloadInfoLogic getAppDownloadInfoLogic(){
		 return new GetAppDownloadInfoLogic(
				 ApplicationComponent.getThreadExecutor(),
				 ApplicationComponent.getPostExecutionThread(),
				 getServiceRespository());
	 }

	 public static GetAppNotificationLogic getAppNotificationLogic(){
		 return new GetAppNotificationLogic(ApplicationComponent.getThreadExecutor(),
				 ApplicationComponent.getPostExecutionThread(),
				 getServiceRespository());
	 }

	 public static GetServiceTelNoLogic getServiceTelNoLogic(){
		 return new GetServiceTelNoLogic(ApplicationComponent.getThreadExecutor(),
				 ApplicationComponent.getPostExecutionThread(),
				 getServiceRespository());
	 }

	 public static GetUserRealNameLogic getUserRealNameLogic(){
		 return new GetUserRealNameLogic(ApplicationComponent.getThreadExecutor(),
				 ApplicationComponent.getPostExecutionThread(),
				 getServiceRespository());
	 }

	 public static NeedShowAlipayLogic needShowAlipayLogic(){
		 return new NeedShowAlipayLogic(ApplicationComponent.getThreadExecutor(),
				 ApplicationComponent.getPostExecutionThread(),
				 getServiceRespository());
	 }

	 public static NeedUpdateAppLogic needUpdateAppLogic(){
		 return new NeedUpdateAppLogic(ApplicationComponent.getThreadExecutor(),
				 ApplicationComponent.getPostExecutionThread(),
				 getServiceRespository());
	 }

	 /**
	  * sendSmsCodeLogic and checkSmsStatusLogic1 each get their own repository instance. Any state
	  * held inside ServiceRespositoryImpl is therefore not shared between the object that sends a
	  * code and the one that checks its status.
	  */
	 public static SendSmsCodeLogic sendSmsCodeLogic(){
		 return new SendSmsCodeLogic(ApplicationComponent.getThreadExecutor(),
				 ApplicationComponent.getPostExecutionThread(),
				 getServiceRespository());
	 }

	 /**
	  * The method name ends in 1 but it returns a plain CheckSmsStatusLogic. Callers must use
	  * checkSmsStatusLogic1, and it builds the object with the same argument order as the other
	  * factories.
	  */
	 public static CheckSmsStatusLogic checkSmsStatusLogic1(){
		 return new CheckSmsStatusLogic(ApplicationComponent.getThreadExecutor(),
				 ApplicationComponent.getPostExecutionThread(),
				 getServiceRespository());
	 }

}
