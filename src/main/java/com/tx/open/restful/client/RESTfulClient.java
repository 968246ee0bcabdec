/*
 * Wraps a remote REST service for people, friends, groups, activities, messages, user-agent data,
 * reserve data and dictionary filters in static methods that share one Jersey Client and a set of
 * static converters. Each method builds a URL from a base constant plus path segments. It attaches
 * the four authentication headers through addHeaderParams and, for paged reads, the query
 * parameters from addQueryParams, then sends the request. The GET methods and openFilter parse a
 * 2xx body through the shared converters, and sendActivity and sentMessage return the 2xx status.
 * All of these throw RESTfulClientException carrying the status otherwise, while addPerson and
 * updatePersonName return whatever status arrives.
 */
package com.tx.open.restful.client;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.core.util.MultivaluedMapImpl;
import com.tx.open.restful.bean.Activity;
import com.tx.open.restful.bean.Group;
import com.tx.open.restful.bean.Message;
import com.tx.open.restful.bean.OpenDictionary;
import com.tx.open.restful.bean.OpenWaYuan;
import com.tx.open.restful.bean.Person;
import com.tx.open.restful.bean.PluralItem;
import com.tx.open.restful.bean.SingluarItem;
import com.tx.open.restful.bean.UserAgent;
import com.tx.open.restful.convert.ActivityConvert;
import com.tx.open.restful.convert.GroupConvert;
import com.tx.open.restful.convert.MessageConvert;
import com.tx.open.restful.convert.OpenDictionaryConvert;
import com.tx.open.restful.convert.PersonConvert;
import com.tx.open.restful.convert.UserAgentConvert;
import com.tx.open.restful.convert.WaYuanConvert;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;

/**
 * RESTful客户端
 */
public class RESTfulClient {

    /** 客户端 **/
    private static final Client client = Client.create();

    /** 人员地址 **/
    private static final String PEOPLE_URL = "http://rest.open-api.example/people/";

    /** 群组地址 **/
    private static final String GROUP_URL = "http://rest.open-api.example/groups/";

    /** 活动地址 **/
    private static final String ACTIVITY_URL = "http://rest.open-api.example/activities/";

    /** 消息地址 **/
    private static final String MESSAGE_URL = "http://rest.open-api.example/messages/";

    /** OpenDictionary地址 **/
    private static final String OPENDICTIONARY_URL = "http://rest.open-api.example/opendictionary";

    /** UA **/
    private static final String USER_AGENT_URL = "http://rest.open-api.example/ua/";

    /** 挖元平台地址 **/
    private static final String WAYUAN_URL = "http://rest.open-api.example/wayuan/";

    /** 认证相关参数 **/
    public static final String AUTH_OWNER = "TX-AUTH-OWNER";

    /**
     * Header names that addHeaderParams sets on every request, together with AUTH_OWNER above; the
     * server reads the credentials from these headers.
     */
    public static final String AUTH_APP = "TX-AUTH-APP";

    /**
     * Carries the sessionId argument.
     */
    public static final String AUTH_SESSION = "TX-AUTH-SESSION";

    /**
     * Carries the key argument in plain form, exactly as the caller passed it.
     */
    public static final String AUTH_KEY = "TX-AUTH-KEY";

    /**
     * Shared, stateless-by-use converters that turn response bodies into bean items; the write
     * methods build their own converter instances for serializing requests instead of using these.
     */
    private static PersonConvert personConvert = new PersonConvert();

    private static GroupConvert groupConvert = new GroupConvert();

    private static MessageConvert messageConvert = new MessageConvert();

    private static OpenDictionaryConvert openDictionaryConvert = new OpenDictionaryConvert();

    private static UserAgentConvert userAgentConvert = new UserAgentConvert();

    private static WaYuanConvert waYuanConvert = new WaYuanConvert();

    /**
     * 获取自己的信息
     * 
     * @return 自己个人信息
     */
    public static final SingluarItem<Person> getPersonInfoByOwnerId(String ownerId, String sessionId, String appId,
            String key) throws RESTfulClientException {

        // "@me/@self" addresses the authenticated owner; ownerId is sent only in the AUTH_OWNER
        // header, not in the path.
        String url = PEOPLE_URL + "@me/@self";
        WebResource webResource = client.resource(url);
        WebResource.Builder builder = webResource.accept(MediaType.APPLICATION_JSON);
        // Builder calls return the builder, so the result is reassigned and the headers end up on
        // the same request that is sent below.
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);

        ClientResponse response = builder.get(ClientResponse.class);
        // Only 200 through 299 inclusive count as success: 204 passes, while a 304 or 401 falls to
        // the exception branch.
        if (response.getStatus() >= 200 && response.getStatus() < 300) {
            // The body is read as a String first and then parsed by the converter, so JSON mapping
            // happens in this code, not in Jersey.
            return personConvert.toSingluarItem(response.getEntity(String.class));
        } else {
            // The status is turned into text, so a 404 produces an exception whose message ends in
            // "404".
            throw new RESTfulClientException(response.getStatus() + "");
        }

    }

    /**
     * 获取uid的个人信息
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param userId 查询者
     * @return 返回uId的个人信息
     */
    public static final SingluarItem<Person> getPersonInfoByUId(String ownerId, String sessionId, String appId, String key, String userId)
            throws RESTfulClientException {
        // userId is concatenated without encoding, e.g. "1001" gives PEOPLE_URL + "1001/@self"; a
        // null userId becomes the text "null" in the path by Java string concatenation.
        String url = PEOPLE_URL + userId + "/" + "@self";
        WebResource webResource = client.resource(url);
        WebResource.Builder builder = webResource.accept(MediaType.APPLICATION_JSON);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);

        ClientResponse response = builder.get(ClientResponse.class);
        if (response.getStatus() >= 200 && response.getStatus() < 300) {
            return personConvert.toSingluarItem(response.getEntity(String.class));
        } else {
            throw new RESTfulClientException(response.getStatus() + "");
        }
    }

    /**
     *  获得uid的friends信息
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param userId 查询者
     * @param startIndex 开始索引
     * @param itemsPerPage 每页大小
     * @param sortOrder 排序方式
     * @return 返回uId的好友信息
     */
    public static final PluralItem<Person> getFriendsByUId(String ownerId, String sessionId, String appId, String key, String userId,
            int startIndex, int itemsPerPage, String sortOrder) throws RESTfulClientException {
        // "@friends" lists direct friends, paged unlike getAllFriendsByUId.
        String url = PEOPLE_URL + userId + "/" + "@friends";
        WebResource webResource = client.resource(url);
        // For startIndex 0, itemsPerPage 20 and sortOrder "asc", the request carries startIndex=0,
        // itemsPerPage=20 and sortOrder=asc as query parameters.
        WebResource.Builder builder = webResource.queryParams(RESTfulClient.addQueryParams(startIndex, itemsPerPage, sortOrder))
                .accept(MediaType.APPLICATION_JSON);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);

        ClientResponse response = builder.get(ClientResponse.class);
        if (response.getStatus() >= 200 && response.getStatus() < 300) {
            return personConvert.toPluralItem(response.getEntity(String.class));
        } else {
            throw new RESTfulClientException(response.getStatus() + "");
        }

    }

    /**
     *  获得uid某个群组的friends信息
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param userId 查询者
     * @param groupId 群组条件
     * @param startIndex 开始索引
     * @param itemsPerPage 每页大小
     * @param sortOrder 排序方式
     * @return 返回uId的好友信息
     */
    public static final PluralItem<Person> getFriendsByUIdAndGroupId(String ownerId, String sessionId, String appId, String key, String userId,
            String groupId, int startIndex, int itemsPerPage, String sortOrder) throws RESTfulClientException {
        // A null or empty groupId means no group filter, so the call is delegated to
        // getFriendsByUId with the same paging arguments and its result or exception is passed
        // through.
        if (groupId == null || groupId.equals("")) {
            return RESTfulClient.getFriendsByUId(ownerId, sessionId, appId, key, userId, startIndex, itemsPerPage, sortOrder);
        }
        // groupId takes the place of "@friends" as the path segment after the user, e.g. userId
        // "1001" and groupId "g7" give PEOPLE_URL + "1001/g7".
        String url = PEOPLE_URL + userId + "/" + groupId;
        WebResource webResource = client.resource(url);
        WebResource.Builder builder = webResource.queryParams(RESTfulClient.addQueryParams(startIndex, itemsPerPage, sortOrder))
                .accept(MediaType.APPLICATION_JSON);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);

        ClientResponse response = builder.get(ClientResponse.class);
        if (response.getStatus() >= 200 && response.getStatus() < 300) {
            return personConvert.toPluralItem(response.getEntity(String.class));
        } else {
            throw new RESTfulClientException(response.getStatus() + "");
        }
    }

    /**
     *  获得某个人所有的friends信息
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param userId 查询者
     * @return 返回uId的好友信息
     */
    public static final PluralItem<Person> getAllFriendsByUId(String ownerId, String sessionId, String appId, String key, String userId)
            throws RESTfulClientException {
        // "@all" requests every friend in one call; no paging query parameters are sent.
        String url = PEOPLE_URL + userId + "/" + "@all";
        WebResource webResource = client.resource(url);
        WebResource.Builder builder = webResource.accept(MediaType.APPLICATION_JSON);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);

        ClientResponse response = builder.get(ClientResponse.class);
        if (response.getStatus() >= 200 && response.getStatus() < 300) {
            return personConvert.toPluralItem(response.getEntity(String.class));
        } else {
            throw new RESTfulClientException(response.getStatus() + "");
        }
    }

    /**
     *  注册新用户
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param item 待注册对象
     * @return 状态码
     */
    public static final int addPerson(String ownerId, String sessionId, String appId, String key, SingluarItem<Person> item) {
        // With no item or no entry, nothing is sent and 0 is returned, a value no HTTP response
        // carries, so callers can tell it apart from a server status.
        if (item == null || item.getEntry() == null) {
            return 0;
        }
        String url = PEOPLE_URL + "@me/" + "@self";

        PersonConvert convert = new PersonConvert();
        String json = convert.toJson(item);
        MultivaluedMap<String, String> postParams = new MultivaluedMapImpl();
        // The whole JSON document travels as the value of one form field named "postParams" inside
        // a form-encoded body.
        postParams.add("postParams", json);
        WebResource webResource = client.resource(url);
        WebResource.Builder builder = webResource.type(MediaType.APPLICATION_FORM_URLENCODED);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);
        ClientResponse response = builder.post(ClientResponse.class, postParams);
        // No success check here: any status, including 4xx and 5xx, is returned to the caller
        // instead of raising an exception.
        return response.getStatus();
    }

    /**
     *  修改用户名称
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param item 带更新对象
     * @return 状态码
     */
    public static final int updatePersonName(String ownerId, String sessionId, String appId, String key, SingluarItem<Person> item) {

        // Same guard as addPerson: a missing item or entry returns 0 without a request.
        if (item == null || item.getEntry() == null) {
            return 0;
        }
        String url = PEOPLE_URL + "@me/" + "@self";

        PersonConvert convert = new PersonConvert();
        String json = convert.toJson(item);
        WebResource webResource = client.resource(url);
        MultivaluedMap<String, String> putParams = new MultivaluedMapImpl();
        // The JSON goes in a form field named "putParams" and is sent with PUT, so the server
        // distinguishes update from the POST in addPerson by both method and field name.
        putParams.add("putParams", json);
        WebResource.Builder builder = webResource.type(MediaType.APPLICATION_FORM_URLENCODED);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);
        ClientResponse response = builder.put(ClientResponse.class, putParams);
        return response.getStatus();
    }

    /**
     * 发送活动
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param item 待发送的活动对象
     * @return 状态码
     * @throws RESTfulClientException RESTful异常
     */
    public static final int sendActivity(String ownerId, String sessionId, String appId, String key, SingluarItem<Activity> item)
            throws RESTfulClientException {
        // The entry must have a non-empty appId, url and userId; if any is null or "" the activity
        // is not sent.
        if (item == null || item.getEntry() == null || item.getEntry().getAppId() == null
                || item.getEntry().getAppId().equals("") || item.getEntry().getUrl() == null
                || item.getEntry().getUrl().equals("") || item.getEntry().getUserId() == null
                || item.getEntry().getUserId().equals("")) {
            // Returns 204 without contacting the server, the same value a successful empty
            // response would give.
            return 204;
        }
        String url = ACTIVITY_URL + "@me/" + "@self";

        ActivityConvert convert = new ActivityConvert();
        String json = convert.toJson(item);
        WebResource webResource = client.resource(url);
        // Unlike addPerson, the JSON string itself is the request body, declared as
        // application/json.
        WebResource.Builder builder = webResource.type(MediaType.APPLICATION_JSON);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);
        ClientResponse response = builder.post(ClientResponse.class, json);

        if (response.getStatus() >= 200 && response.getStatus() < 300) {
            // Returns the real status from the server, e.g. 201 or 204, rather than a fixed value.
            return response.getStatus();
        } else {
            throw new RESTfulClientException(response.getStatus() + "");
        }
    }

    /**
     * 获得用户客户端信息
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param userId 查询者
     * @return 返回UserAgent对象
     * @throws RESTfulClientException RESTful异常
     */
    public static final SingluarItem<UserAgent> getUserAgent(String ownerId, String sessionId, String appId, String key, String userId)
            throws RESTfulClientException {

        // The path is the base plus userId with no suffix.
        String url = USER_AGENT_URL + userId;
        WebResource webResource = client.resource(url);
        WebResource.Builder builder = webResource.accept(MediaType.APPLICATION_JSON);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);
        ClientResponse response = builder.get(ClientResponse.class);
        if (response.getStatus() >= 200 && response.getStatus() < 300) {
            return userAgentConvert.toSingluarItem(response.getEntity(String.class));
        } else {
            throw new RESTfulClientException(response.getStatus() + "");
        }

    }

    /**
     * 挖元平台预留数据
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param userId 查询者
     * @return 挖元平台预留数据
     * @throws RESTfulClientException RESTful异常
     */
    public static final SingluarItem<OpenWaYuan> getWaYuanReserve(String ownerId, String sessionId, String appId, String key, String userId)
            throws RESTfulClientException {

        // Same pattern as getUserAgent: base plus userId, parsed by the shared waYuanConvert.
        String url = WAYUAN_URL + userId;
        WebResource webResource = client.resource(url);
        WebResource.Builder builder = webResource.accept(MediaType.APPLICATION_JSON);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);
        ClientResponse response = builder.get(ClientResponse.class);
        if (response.getStatus() >= 200 && response.getStatus() < 300) {
            return waYuanConvert.toSingluarItem(response.getEntity(String.class));
        } else {
            throw new RESTfulClientException(response.getStatus() + "");
        }

    }

    /**
     *  打开Filter，开启业务
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param item 打开对象
     * @return 返回打开对象
     * @throws RESTfulClientException RESTful异常
     */
    public static final SingluarItem<OpenDictionary> openFilter(String ownerId, String sessionId, String appId, String key,
            SingluarItem<OpenDictionary> item) throws RESTfulClientException {

        // A fixed URL with no user segment; item is not null-checked here and goes straight to the
        // converter.
        String url = OPENDICTIONARY_URL;
        OpenDictionaryConvert convert = new OpenDictionaryConvert();
        String json = convert.toJson(item);
        WebResource webResource = client.resource(url);
        WebResource.Builder builder = webResource.type(MediaType.APPLICATION_JSON);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);
        // The request is serialized with a fresh converter, while the response below is parsed
        // with the shared openDictionaryConvert.
        ClientResponse response = builder.post(ClientResponse.class, json);

        if (response.getStatus() >= 200 && response.getStatus() < 300) {
            return openDictionaryConvert.toSingluarItem(response.getEntity(String.class));
        } else {
            throw new RESTfulClientException(response.getStatus() + "");
        }

    }

    /**
     * 获得用户的分组信息
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param userId 查询者
     * @param startIndex 开始索引
     * @param itemsPerPage 每页大小
     * @param sortOrder 排序方式
     * @return 用户的分组信息
     * @throws RESTfulClientException RESTful异常
     */
    public static final PluralItem<Group> getGroupsByUid(String ownerId, String sessionId, String appId, String key, String userId,
            int startIndex, int itemsPerPage, String sortOrder) throws RESTfulClientException {
        // Console trace printed on every call.
        System.out.println("ENTER RESTFUL CLIENT GET GROUP==============");
        // 构造URL
        String url = GROUP_URL + userId;
        WebResource webResource = client.resource(url);
        WebResource.Builder builder = webResource.queryParams(RESTfulClient.addQueryParams(startIndex, itemsPerPage, sortOrder))
                .accept(MediaType.APPLICATION_JSON);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);
        ClientResponse response = builder.get(ClientResponse.class);
        if (response.getStatus() >= 200 && response.getStatus() < 300) {
            // Prints the ClientResponse object itself, not the body, before the body is read
            // below.
            System.out.println("RESTFUL CLIENT GET GROUP IS:" + response);
            return groupConvert.toPluralItem(response.getEntity(String.class));
        } else {
            throw new RESTfulClientException(response.getStatus() + "");
        }

    }

    /**
     *  给某人发送短信息
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param item 待发送的消息对象
     * @return 状态码
     * @throws RESTfulClientException RESTful异常
     */
    public static final int sentMessage(String ownerId, String sessionId, String appId, String key, SingluarItem<Message> item)
            throws RESTfulClientException {
        // The receiver, not a userId argument, decides where the message goes; a missing item,
        // entry or receiverId returns 204 without a request.
        if (item == null || item.getEntry() == null || item.getEntry().getReceiverId() == null || item.getEntry().getReceiverId().equals("")) {
            return 204;
        }
        // E.g. receiverId "1001" gives MESSAGE_URL + "1001/@outbox".
        String url = MESSAGE_URL + item.getEntry().getReceiverId() + "/" + "@outbox";

        MessageConvert convert = new MessageConvert();
        String json = convert.toJson(item);
        WebResource webResource = client.resource(url);
        WebResource.Builder builder = webResource.type(MediaType.APPLICATION_JSON);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);
        ClientResponse response = builder.post(ClientResponse.class, json);
        if (response.getStatus() >= 200 && response.getStatus() < 300) {
            return response.getStatus();
        } else {
            throw new RESTfulClientException(response.getStatus() + "");
        }

    }

    /**
     *  查询短信息记录表
     *
     * @param ownerId 授权所有者
     * @param sessionId 授权会话
     * @param appId 授权应用
     * @param key 认证密钥
     * @param userId 查询者
     * @param msgcollid 消息编号
     * @param startIndex 开始索引
     * @param itemsPerPage 每页大小
     * @param sortOrder 排序方式
     * @return 消息记录表
     * @throws RESTfulClientException RESTful异常
     */
    public static final PluralItem<Message> getMessages(String ownerId, String sessionId, String appId, String key, String userId,
            String msgcollid, int startIndex, int itemsPerPage, String sortOrder) throws RESTfulClientException {
        System.out.println("ENTER RESTFUL CLIENT GET GROUP==============");
        // 构造URL
        String url = MESSAGE_URL + userId + "/" + msgcollid;
        // msgcollid is the path segment after userId, e.g. "1001" and "inbox" give MESSAGE_URL +
        // "1001/inbox"; it is not checked for null or empty.
        WebResource webResource = client.resource(url);
        WebResource.Builder builder = webResource.queryParams(RESTfulClient.addQueryParams(startIndex, itemsPerPage, sortOrder))
                .accept(MediaType.APPLICATION_JSON);
        builder = RESTfulClient.addHeaderParams(builder, ownerId, sessionId, appId, key);
        ClientResponse response = builder.get(ClientResponse.class);
        if (response.getStatus() >= 200 && response.getStatus() < 300) {
            // Prints the ClientResponse object, not its body.
            System.out.println("RESTFUL CLIENT GET GROUP IS:" + response);
            return messageConvert.toPluralItem(response.getEntity(String.class));
        } else {
            throw new RESTfulClientException(response.getStatus() + "");
        }

    }

    /**
     * 拼接请求参数
     * 
     * @param startIndex 开始索引
     * @param pageSize 每页大小
     * @param sortOrder 排序类型
     * @return 请求参数
     */
    private static MultivaluedMap<String, String> addQueryParams(int startIndex, int pageSize, String sortOrder) {
        MultivaluedMap<String, String> params = new MultivaluedMapImpl();
        // The ints become decimal strings, e.g. startIndex 40 becomes "40"; the key is
        // "itemsPerPage" although the parameter is named pageSize.
        params.add("startIndex", String.valueOf(startIndex));
        params.add("itemsPerPage", String.valueOf(pageSize));
        // sortOrder is added as passed, with no default when the caller supplies none.
        params.add("sortOrder", sortOrder);
        return params;
    }

    /**
     * 将appId,ownerId,sessionId,key设置到Header中，用于服务端作认证
     * @param builder 请求构造器
     * @param ownerId 授权所有者
     * @param appId 授权应用
     * @param sessionId 授权会话
     * @param key 认证密钥
     * @return 设置了认证头的请求构造器
     */
    private static WebResource.Builder addHeaderParams(WebResource.Builder builder, String ownerId, String sessionId, String appId,
            String key) {
        // Writes ownerId and appId to standard output on every request made through this class.
        System.out.println(" ownerId:" + ownerId + " appId:" + appId);
        // All four headers are set on every call, so every public method sends the same credential
        // set; each header call returns the builder, which is why it is reassigned each time.
        builder = builder.header(AUTH_OWNER, ownerId);
        builder = builder.header(AUTH_SESSION, sessionId);
        builder = builder.header(AUTH_APP, appId);
        builder = builder.header(AUTH_KEY, key);
        return builder;
    }

}
