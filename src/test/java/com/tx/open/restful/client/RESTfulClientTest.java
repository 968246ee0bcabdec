/*
 * Runs each RESTfulClient call, and TestClient.post, against an in-process OpenApiServer whose
 * state is loaded from its JSON file. The server is started once for the class and keeps its state
 * in memory, so people, activities and messages written by one test stay visible to the others.
 * Tests that write therefore use ids that no other test touches, because JUnit does not fix their
 * order.
 */
package com.tx.open.restful.client;

import com.tx.open.restful.bean.Activity;
import com.tx.open.restful.bean.Group;
import com.tx.open.restful.bean.Message;
import com.tx.open.restful.bean.OpenDictionary;
import com.tx.open.restful.bean.Person;
import com.tx.open.restful.bean.PluralItem;
import com.tx.open.restful.bean.SingluarItem;
import com.tx.open.restful.bean.UserAgent;
import openapi.OpenApiServer;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Each call of RESTfulClient and TestClient against the stand-in server of stubs/, with the data of stubs/open-api.json
 */
public class RESTfulClientTest {

    /**
     * User id passed as the first argument of most calls, and as the subject of the friend, group,
     * agent and reserve lookups.
     */
    private static final String OWNER = "60815935";

    /**
     * Port 0 lets the server take any free port. The returned port becomes the JVM-wide http
     * proxy, so a client that honours the standard proxy properties reaches the local server
     * whatever host it names. An empty http.nonProxyHosts leaves no host exempt.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        int port = OpenApiServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
    }

    /**
     * Keeps the ids in the order the page lists them, so an equality check on the result also
     * checks their order.
     */
    private static List<String> userIds(PluralItem<Person> items) {
        List<String> ids = new ArrayList<String>();
        for (Person person : items.getEntry()) {
            ids.add(person.getUserId());
        }
        return ids;
    }

    /**
     * Wraps a Person with only userId and userName set, which is the shape addPerson and
     * updatePersonName are given here.
     */
    private static SingluarItem<Person> person(String userId, String userName) {
        Person person = new Person();
        person.setUserId(userId);
        person.setUserName(userName);
        return new SingluarItem<Person>(person);
    }

    @Test
    public void ownerInfoIsTheAuthOwner() throws Exception {
        assertEquals("张伟", RESTfulClient.getPersonInfoByOwnerId(OWNER, "s", "2", "").getEntry().getUserName());
    }

    @Test
    public void personInfoByUId() throws Exception {
        assertEquals("李娜", RESTfulClient.getPersonInfoByUId(OWNER, "s", "2", "", "497419").getEntry().getUserName());
    }

    @Test
    public void friendsComeOnePageAtATime() throws Exception {
        // Asks for a page of 3 starting at index 1 and expects 3 entries, while totalResults still
        // reports all 7 friends.
        PluralItem<Person> page = RESTfulClient.getFriendsByUId(OWNER, "s", "2", "", OWNER, 1, 3, "");
        assertEquals(3, page.getEntry().size());
        assertEquals(7, page.getTotalResults());
    }

    @Test
    public void friendsByGroupOnlyThatGroupAndAllWithoutOne() throws Exception {
        // Group "1" must give exactly 100001 then 100004; an empty group id must give the same
        // ids, in the same order, as the plain friends call.
        PluralItem<Person> group = RESTfulClient.getFriendsByUIdAndGroupId(OWNER, "s", "2", "", OWNER, "1", 1, 10, "");
        assertEquals(Arrays.asList("100001", "100004"), userIds(group));
        PluralItem<Person> noGroup = RESTfulClient.getFriendsByUIdAndGroupId(OWNER, "s", "2", "", OWNER, "", 1, 10, "");
        assertEquals(userIds(RESTfulClient.getFriendsByUId(OWNER, "s", "2", "", OWNER, 1, 10, "")), userIds(noGroup));
    }

    @Test
    public void allFriends() throws Exception {
        assertEquals(7, RESTfulClient.getAllFriendsByUId(OWNER, "s", "2", "", OWNER).getEntry().size());
    }

    @Test
    public void addedPersonCanBeRead() throws Exception {
        // Uses id 200001, which no other test writes, because the added person stays in the server
        // for the rest of the class.
        assertEquals(201, RESTfulClient.addPerson(OWNER, "s", "2", "", person("200001", "孙丽")));
        assertEquals("孙丽", RESTfulClient.getPersonInfoByUId(OWNER, "s", "2", "", "200001").getEntry().getUserName());
        // A null item is expected to give 0 rather than an HTTP status or an exception.
        assertEquals(0, RESTfulClient.addPerson(OWNER, "s", "2", "", null));
    }

    @Test
    public void updatedNameIsReadBack() throws Exception {
        // Adds 200002 first so that the update has an existing person to change; the rename is
        // then checked by reading it back.
        RESTfulClient.addPerson(OWNER, "s", "2", "", person("200002", "周杰"));
        assertEquals(200, RESTfulClient.updatePersonName(OWNER, "s", "2", "", person("200002", "周洁")));
        assertEquals("周洁", RESTfulClient.getPersonInfoByUId(OWNER, "s", "2", "", "200002").getEntry().getUserName());
    }

    @Test
    public void activityIsSentUnlessItLacksUrl() throws Exception {
        Activity activity = new Activity();
        activity.setAppId("64");
        activity.setUserId(OWNER);
        activity.setContent("内容");
        activity.setUrl("http://app.appstore.example/cs/appinfo.do?appId=64");
        assertEquals(201, RESTfulClient.sendActivity(OWNER, "s", "64", "", new SingluarItem<Activity>(activity)));
        // The same Activity is reused with its url emptied, and the call is then expected to
        // answer 204 instead of 201.
        activity.setUrl("");
        assertEquals(204, RESTfulClient.sendActivity(OWNER, "s", "64", "", new SingluarItem<Activity>(activity)));
    }

    @Test
    public void userAgent() throws Exception {
        UserAgent ua = RESTfulClient.getUserAgent(OWNER, "s", "2", "", OWNER).getEntry();
        assertEquals("N95", ua.getUaName());
        assertEquals("Nokia", ua.getUaBrandName());
    }

    @Test
    public void waYuanReserve() throws Exception {
        // A delta of 0 requires the reserve to be exactly 128.5.
        assertEquals(128.5, RESTfulClient.getWaYuanReserve(OWNER, "s", "2", "", OWNER).getEntry().getReserve(), 0);
    }

    @Test
    public void filterMasksTheFilterWords() throws Exception {
        OpenDictionary dictionary = new OpenDictionary();
        dictionary.setContent("他说共产党和胡锦涛。");
        SingluarItem<OpenDictionary> item = RESTfulClient.openFilter(OWNER, "s", "2", "", new SingluarItem<OpenDictionary>(dictionary));
        // Each filter word is expected to become one asterisk per character, so a three-character
        // word turns into "***" and the rest of the text is kept.
        assertEquals("他说***和***。", item.getEntry().getContent());
    }

    @Test
    public void groups() throws Exception {
        List<String> names = new ArrayList<String>();
        for (Group group : RESTfulClient.getGroupsByUid(OWNER, "s", "2", "", OWNER, 1, 10, "").getEntry()) {
            names.add(group.getGroupName());
        }
        // List equality also fixes the order in which the groups must come back.
        assertEquals(Arrays.asList("同学", "同事", "家人"), names);
    }

    @Test
    public void sentMessageIsInTheReceiversInbox() throws Exception {
        Message message = new Message();
        message.setReceiverId("100003");
        // The sender is left empty; the inbox check below expects it to be filled with the id the
        // message was sent as, 497419.
        message.setSenderId("");
        message.setContent("你好");
        assertEquals(201, RESTfulClient.sentMessage("497419", "s", "2", "", new SingluarItem<Message>(message)));
        List<Message> inbox = RESTfulClient.getMessages("100003", "s", "2", "", "100003", "@inbox", 1, 10, "").getEntry();
        // Exactly one message is expected, which holds only while no other test sends to 100003.
        assertEquals(1, inbox.size());
        assertEquals("497419", inbox.get(0).getSenderId());
        assertEquals("你好", inbox.get(0).getContent());
        // With no receiver, the send is expected to answer 204, not 201.
        message.setReceiverId("");
        assertEquals(204, RESTfulClient.sentMessage("497419", "s", "2", "", new SingluarItem<Message>(message)));
    }

    @Test
    public void unknownUserThrowsWithTheHttpCode() {
        try {
            // Id 999 is expected to be unknown, and the thrown RESTfulClientException must carry
            // the status 404 in its message.
            RESTfulClient.getPersonInfoByUId(OWNER, "s", "2", "", "999");
            fail("no exception");
        } catch (RESTfulClientException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("404"));
        }
    }

    @Test
    public void testClientPostsItsActivity() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // System.out is swapped for a buffer to capture what post prints. It is restored in
        // finally, so a failing post cannot leave output redirected for later tests.
        System.setOut(new PrintStream(captured));
        try {
            TestClient.post();
        } finally {
            System.setOut(out);
        }
        assertTrue(captured.toString(), captured.toString().contains("response.getStatus()==>201"));
    }
}
