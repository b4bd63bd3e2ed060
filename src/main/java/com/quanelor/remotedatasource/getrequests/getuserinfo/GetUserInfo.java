/*
 * Fetches the current user's profile from the server and spreads the reply over local state before
 * notifying the caller. A GetUserInfo is built from a Response, whose listener becomes the
 * request's callback. On success the listener takes the "userInfo" sub-map and replaces the
 * current user info with it. It then reads the "dates" list inside that same sub-map as important
 * date types, and stores the top-level "features" strings as feature permissions. Only after those
 * three updates does it call the subclass's onResponse.
 */
package com.quanelor.remotedatasource.getrequests.getuserinfo;

import com.quanelor.data.importantdate.ImportantDateType;
import com.quanelor.data.user.UserFeaturePermission;
import com.quanelor.data.user.UserFeaturePermissionSource;
import com.quanelor.interactor.user.featurepermission.impl.UpdateUserFeaturePermissionInteractorImpl;
import com.quanelor.localdatasource.entity.mapper.UserFeaturePermissionMapper;
import com.quanelor.localdatasource.user.featurepermission.UserFeaturePermissionLocalDataSourceImpl;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.RequestFromUiInterface;
import com.quanelor.remotedatasource.user.UserInfoRemoteEntityMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

public class GetUserInfo extends GetRequest implements RequestFromUiInterface {
    private static final String REQUEST_KEY = "getUserInfo";
    private static final String RESPONSE_KEY = "getUserInfoResponse";
    /**
     * Stored only so callers can ask, through isFromUI, whether the UI started this request.
     */
    private boolean mFromUI;

    public GetUserInfo(boolean fromUI, Response response) {
        // No extension map is sent, so the request carries only its key.
        super(REQUEST_KEY, null, null, null, response.getResponseListener());
        mFromUI = fromUI;
    }

    public enum ResponseKey {
        USER_INFO("userInfo"),
        /**
         * Looked up inside the "userInfo" sub-map, not at the top level of the response.
         */
        USER_INFO_IMPORTANT_DATE_TYPES("dates"),
        /**
         * Looked up at the top level of the response, beside "userInfo".
         */
        AVAILABLE_FEATURES("features");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() { return this.key; }
    }

    public boolean isFromUI() {
        return mFromUI;
    }

    public abstract static class Response {
        /**
         * Each Response instance owns one listener, and the constructor hands that same listener
         * to the request.
         */
        private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest getRequest, int errorCode, String errorString, String reason) {
                // A subclass that returns true has handled the error itself, so no dialog is
                // shown.
                if (!Response.this.onResponseWithError(getRequest, errorCode, errorString, reason)
                        // no error dialog for a cancelled request
                        && !getRequest.isCanceled()) {
                    mGetRequestDependencyWrapper.showErrorDialog(errorCode, errorString, reason);
                }
            }

            @Override
            public void onResponse(GetRequest getRequest, Map<String, Object> responseMap, int responseCode) {
                //update current user info
                Map<String, Object> userInfoResponseMap = RemoteServiceUtil
                        .getKeyValueAsMap(ResponseKey.USER_INFO.getKey(), responseMap);
                // If "userInfo" is absent, both the user info and the date types are left
                // unchanged, but feature permissions are still updated.
                if (userInfoResponseMap != null) {
                    UserInfoRemoteEntityMapper userInfoRemoteEntityMapper = KoinJavaComponent.inject(UserInfoRemoteEntityMapper.class).getValue();
                    mGetRequestDependencyWrapper.updateCurrentUserInfo(userInfoRemoteEntityMapper.toEntity(userInfoResponseMap));
                }

                //update important date types
                if (userInfoResponseMap != null) {
                    // Date types are read from the user-info sub-map, so they are processed only
                    // when that map exists.
                    ArrayList<Map<String, Object>> importantDateTypesMap =
                            (ArrayList) toArray(userInfoResponseMap.get(ResponseKey.USER_INFO_IMPORTANT_DATE_TYPES.getKey()));

                    List<ImportantDateType> importantDateTypes = new ArrayList<>();
                    // An empty list skips the update, so stored date types survive a reply such as
                    // "dates": [].
                    if (importantDateTypesMap.size() > 0) {
                        for (Map<String, Object> importantDateTypeMap : importantDateTypesMap) {
                            importantDateTypes
                                    .add(new ImportantDateTypeMapper().toModel(importantDateTypeMap));
                        }

                        mGetRequestDependencyWrapper.updateImportantDateType(importantDateTypes);
                    }
                }

                //update user feature permission
                updateUserFeaturePermissionInLocalDataStore(deserializeUserFeaturePermissions(responseMap));

                // Runs only after all local stores have been written, so the subclass sees the
                // updated state.
                Response.this.onResponse(getRequest, responseCode);
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public abstract void onResponse(GetRequest getRequest, int responseCode);

        /**
         * Default of false lets the shared error dialog appear for uncancelled requests.
         */
        public boolean onResponseWithError(GetRequest getRequest, int errorCode, String errorString, String reason) {
            return false;
        }

        /**
         * Builds one permission per feature string, in the server's order, without removing
         * duplicates. For example, ["a","b"] gives two permissions.
         */
        private static List<UserFeaturePermission> deserializeUserFeaturePermissions(Map<String, Object> responseMap) {
            List<String> availableFeatures = RemoteServiceUtil
                    .getKeyValueAsStringsList(ResponseKey.AVAILABLE_FEATURES.getKey(), responseMap);
            List<UserFeaturePermission> result = new ArrayList<>();

            for (String availableFeature: availableFeatures) {
                UserFeaturePermission userFeaturePermission =
                        new UserFeaturePermission(availableFeature);

                result.add(userFeaturePermission);
            }

            return result;
        }

        private static void updateUserFeaturePermissionInLocalDataStore(
                List<UserFeaturePermission> userFeaturePermissions) {
            // A fresh data source and interactor are built on each response, using the app context
            // held by the dependency wrapper.
            UserFeaturePermissionLocalDataSourceImpl localDataSource =
                    new UserFeaturePermissionLocalDataSourceImpl(
                            mGetRequestDependencyWrapper.getAppContext(),
                            new UserFeaturePermissionMapper()
                    );

            UpdateUserFeaturePermissionInteractorImpl interactor =
                    new UpdateUserFeaturePermissionInteractorImpl(localDataSource);

            // Tags the permissions with the USER_INFO source, so they are recorded as coming from
            // this request.
            interactor.execute(UserFeaturePermissionSource.USER_INFO, userFeaturePermissions);
        }
    }
}
