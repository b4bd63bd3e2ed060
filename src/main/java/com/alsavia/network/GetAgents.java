/*
 * Sends a get request for agents and turns the JSON reply into a list of Agent objects. The
 * constructor passes the caller's criteria map and the listener owned by a Response instance to
 * GetRequest. On success, the listener reads the "agents" array and converts each entry with an
 * AgentRemoteEntityMapper. It then calls the abstract onResponse unless the request was canceled.
 * On error, the subclass's onResponseWithError runs first, and the default error dialog appears
 * only if that returns false and the request is still active.
 */
package com.alsavia.network;

import com.quanelor.data.agent.Agent;
import com.quanelor.remotedatasource.agent.AgentRemoteEntityMapper;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetAgents extends GetRequest {
    private static final String             REQUEST_KEY               = "getAgents";
    private static final String             RESPONSE_KEY              = "getAgentsResponse";
    private static final String             JSON_ROOT_ELEMENT         = "agents";
    public static final String              SORT_FILTER               = "FN_LN asc";

    /**
     * Keys callers put in the criteria map; getKey gives the wire name, so FIRSTNAME_LASTNAME is
     * sent as "fn_ln".
     */
    public enum RequestKey {
        ID("id"), BOARD_ID("bid"), FIRSTNAME_LASTNAME("fn_ln"), FIRSTNAME("fn"), LASTNAME("ln"), OFFICE_NAME("on"), OFFICE_BOARD_ID("obid"), PAGE("page"), PAGE_SIZE("pageSize"), LOOKUP("lookup"), COUNT("cnt"), SEARCH("search"), SORT_FILTER("sortf");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
    
    /**
     * Lookup levels are sent as the string codes "0" to "3", not as numbers.
     */
    public enum LookupType {
        ID("0"), SUMMARY("1"), SUMMARY_2("2"), FULL("3");

        private final String key;

        LookupType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public GetAgents(Map<String, Object> criterias, Response response) {
        super(REQUEST_KEY, criterias, null, null, response.getResponseListener());
    }

    public static abstract class Response {
        /**
         * The field initializer runs before any subclass constructor body, so the listener already
         * exists when the GetAgents constructor reads it.
         */
        private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int statusCode, String responseBody, String errorMessage) {
                boolean editErrorDialog = Response.this.onResponseWithError(request, statusCode, responseBody, errorMessage);
                // A true return from the subclass means it handled the error itself, and canceled
                // requests never show a dialog.
                if (!editErrorDialog && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(statusCode, responseBody, errorMessage);
                }
            }

            @Override
            public void onResponse(GetRequest request, Map<String, Object> data, int statusCode) {
                // Every entry is mapped even for a canceled request; only the callback at the end
                // is skipped.
                ArrayList<Map<String, Object>> array = toArray(data.get(JSON_ROOT_ELEMENT));
                List<Agent> agents = new ArrayList<>();
                // The mapper is looked up through Koin on each successful response.
                AgentRemoteEntityMapper agentRemoteEntityMapper = org.koin.java.KoinJavaComponent.<AgentRemoteEntityMapper>inject(AgentRemoteEntityMapper.class).getValue();
                for (Map<String, Object> agentMap : array) {
                    Agent agent = agentRemoteEntityMapper.toAgent(agentMap);
                    agents.add(agent);
                }

                if (!request.isCanceled()) {
                    Response.this.onResponse(request, agents);
                }
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public boolean onResponseWithError(GetRequest request, int statusCode, String responseBody, String errorMessage) {
            return false;
        }

        public abstract void onResponse(GetRequest request, List<Agent> agents);
    }
}
