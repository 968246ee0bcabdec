/*
 * Manual check that builds one sample Activity, serializes it with ActivityConvert and posts the
 * JSON to a server on the local machine, then prints the returned status. It uses its own Jersey
 * Client and sends none of the authentication headers that RESTfulClient adds.
 */
package com.tx.open.restful.client;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.tx.open.restful.bean.Activity;
import com.tx.open.restful.bean.SingluarItem;
import com.tx.open.restful.convert.ActivityConvert;

public class TestClient {

    private static final Client client = Client.create();

    public static void post() {

        Activity activity = new Activity();
        // The sample fills appId, url and userId, the fields that RESTfulClient.sendActivity
        // requires before it will send.
        activity.setAppId("00003");
        activity.setActivityId("00001");
        activity.setContent("测试内容");
        activity.setTitle("测试标题");
        activity.setUrl("测试URL");
        activity.setUserId("1001");

        // This local test endpoint is separate from the base URLs in RESTfulClient.
        String url = "http://127.0.0.1:8080/tx-open/test/@me/666567";
        SingluarItem<Activity> item = new SingluarItem<Activity>(activity);
        ActivityConvert convert = new ActivityConvert();
        String json = convert.toJson(item);

        WebResource webResource = client.resource(url);
        // Any status is only printed, the body is ignored, and an error status raises nothing.
        ClientResponse response = webResource.type("application/json").post(ClientResponse.class, json);
        System.out.println("response.getStatus()==>"+response.getStatus());
    }

    public static void main(String[] args) {
        // One run performs a single post.
        TestClient.post();
    }

}
