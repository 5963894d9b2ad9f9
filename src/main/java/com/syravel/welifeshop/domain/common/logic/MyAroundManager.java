/*
 * Groups the lookups for nearby terminals and merchants as nested BaseCommonLogic use cases. Three
 * of them take no input and simply return the repository's terminal-type, full-city and hot-city
 * observables. The other three store search values through setParams and forward them unchanged
 * when buildUseCaseObservable runs. Because every value is read from fields at build time,
 * setParams has to run first for those three. The strings, including paging and the np flag, are
 * passed on without parsing or defaults.
 */
package com.syravel.welifeshop.domain.common.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.common.repository.CommonDataRepository;

import rx.Observable;

/**
 * 类描述：我的周边类
 */
public class MyAroundManager {
    //获取用户所在地和终端类型
    public static class GetMyAroundTerminalTypeLogic extends BaseCommonLogic {

        public GetMyAroundTerminalTypeLogic(ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread,
                                            CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        @Override
        protected Observable buildUseCaseObservable() {

            // Needs no setParams call; the result depends only on the repository.
            return mCommonDataRepository.getMyAroundTerminalType();
        }
    }
    //获取全部城市列表
    public static class GetMyAroundCityByZhiMuLogic extends BaseCommonLogic {

        public GetMyAroundCityByZhiMuLogic(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread,
                                           CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        @Override
        protected Observable buildUseCaseObservable() {

            // Parameterless, like the terminal-type lookup.
            return mCommonDataRepository.getMyAroundCityByZhiMu();
        }
    }

    //获取热门城市列表
    public static class GetMyAroundHotCityLogic extends BaseCommonLogic {

        public GetMyAroundHotCityLogic(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }
        @Override

        protected Observable buildUseCaseObservable() {

            return mCommonDataRepository.getMyAroundHotCity();
        }
    }

    //搜索城市
    public static class SerchMyAroundCityLogic extends BaseCommonLogic {

        private String city_id;
        private String city_name;

        public SerchMyAroundCityLogic(ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread,
                                      CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Only the city name comes from the caller. city_id is always reset to an empty string, so
         * every search built after this call is by name alone; before any call both fields are
         * null.
         */
        public void setParams(String city_name) {

            this.city_id = "";
            this.city_name = city_name;
        }
        @Override
        protected Observable buildUseCaseObservable() {
            // city_id goes first, matching the repository method's parameter order, even though it
            // is empty after setParams.
            return mCommonDataRepository.serchMyAroundCity(city_id, city_name);
        }
    }

    //获取终端列表
    public static class GetMyAroundTerminalListLogic extends BaseCommonLogic {

        private String type;//终端类型（1:微生活 3:平行城市 不传或空表示全部）
        private String longitude;//终端所在位置经度
        private String latitude;//终端所在位置纬度
        private String city_name;//查询指定的城市名称（与city_key二选一，城市名称优先）
        private String city_key;//查询指定的城市标识（查询城市列表获得）

        private String np;//是否是查询附近范围的（空或值为0不是，值为1是）
        private String page;//页数（页码数，默认1）
        private String limit;//数量（每页的条数，默认10)
        private String keywords;//查询关键字（如是水果关键字就是：水果，商家名称；商品名称都可以搜索）
        public GetMyAroundTerminalListLogic(ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread,
                                            CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * Arguments are stored one to one in declaration order. With nine positional strings,
         * swapping two such as longitude and latitude still compiles, so callers must keep this
         * order. The defaults named in the field comments (page 1, limit 10) are not applied here,
         * so a null or empty value is passed through as given.
         */
        public void setParams(String type, String longitude, String latitude, String city_name, String city_key, String np, String page, String limit, String keywords) {
            this.type = type;
            this.longitude = longitude;
            this.latitude = latitude;
            this.city_name = city_name;
            this.city_key = city_key;
            this.np = np;
            this.page = page;
            this.limit = limit;
            this.keywords = keywords;
        }
        @Override
        protected Observable buildUseCaseObservable() {

            // Forwards all nine fields in the same order that setParams received them.
            return mCommonDataRepository.getMyAroundTerminalList(type,longitude,latitude,city_name,city_key,np,page,limit,keywords);
        }
    }

    //搜索周边商家(微生活的商家)
    public static class SerchMyAroundCompanyLogic extends BaseCommonLogic {

        private String keywords;//查询关键字//商家名称或者商品名称
        private String np;//是否查询附近商家 1是 0否
        private String page;//页码
        private String limit;//每页条数的
        public SerchMyAroundCompanyLogic(ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread,
                                         CommonDataRepository commonDataRepository) {
            super(threadExecutor, postExecutionThread, commonDataRepository);
        }

        /**
         * The same positional-string caution applies as for the terminal list: np, page and limit
         * arrive as strings and are not checked.
         */
        public void setParams(String keywords, String np, String page, String limit) {

            this.keywords = keywords;
            this.np = np;
            this.page = page;
            this.limit = limit;
        }
        @Override
        protected Observable buildUseCaseObservable() {

            return mCommonDataRepository.serchMyAroundCompany(keywords,np,page,limit);
        }
    }

}
