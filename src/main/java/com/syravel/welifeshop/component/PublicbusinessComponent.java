/*
 * Supplies the public-content logic objects, such as news, notices, notifications and video lists,
 * built on demand. Each one gets ApplicationComponent's thread executor and post-execution thread,
 * plus a repository over DataLayerComponent's public-business data source. Nothing is cached, so
 * each factory call yields a new logic object and a new PublicBusinessRepositoryImpl.
 */
package com.syravel.welifeshop.component;

import com.syravel.welifeshop.domain.publicbusiness.logic.GetAlertNoticeLogic;
import com.syravel.welifeshop.domain.publicbusiness.logic.GetNewsCategoryLogic;
import com.syravel.welifeshop.domain.publicbusiness.logic.GetNewsDetailLogic;
import com.syravel.welifeshop.domain.publicbusiness.logic.GetNewsListLogic;
import com.syravel.welifeshop.domain.publicbusiness.logic.GetNotificationLogic;
import com.syravel.welifeshop.domain.publicbusiness.logic.GetSlideNewsLogic;
import com.syravel.welifeshop.domain.publicbusiness.logic.GetVideoListLogic;
import com.syravel.welifeshop.domain.publicbusiness.repository.PublicBusinessRepository;
import com.syravel.welifeshop.domain.publicbusiness.repository.PublicBusinessRepositoryImpl;

public class PublicbusinessComponent {
	/**
	 * Like every factory in this class, this passes the executor, the post-execution thread and
	 * the repository in that order, matching the three-argument constructors of the logic classes.
	 */
	public static GetSlideNewsLogic getSlideNewsLogic(){
		return new GetSlideNewsLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(), getPublicBusinessRepository());
	}
	
	/**
	 * Declared after its first use, which Java allows for static methods. Each call wraps the data
	 * source from DataLayerComponent.getpublicBusinessDataSource in a new
	 * PublicBusinessRepositoryImpl, and all seven factories in this class go through it.
	 */
	private static PublicBusinessRepository getPublicBusinessRepository(){
		return new PublicBusinessRepositoryImpl(DataLayerComponent.getpublicBusinessDataSource());
	}

	public static GetAlertNoticeLogic getAlertNoticeLogic() {
		return new GetAlertNoticeLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getPublicBusinessRepository());
	}

	public static GetNewsCategoryLogic getNewsCategoryLogic() {
		return new GetNewsCategoryLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getPublicBusinessRepository());
	}

	public static GetNewsDetailLogic getNewsDetailLogic() {
		return new GetNewsDetailLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getPublicBusinessRepository());
	}

	public static GetNewsListLogic getNewsListLogic() {
		return new GetNewsListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getPublicBusinessRepository());
	}

	public static GetNotificationLogic getNotificationLogic() {
		return new GetNotificationLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getPublicBusinessRepository());
	}


	public static GetVideoListLogic getVideoListLogic() {
		return new GetVideoListLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getPublicBusinessRepository());
	}

}
