/*
 * Runs a fixed sequence of calls against the static RESTfulClient API and prints what each
 * returns. main creates one ClientTest and invokes the twelve methods in order; they share no
 * state, so the order only sets the order of output and of any requests sent. Every call passes
 * the same first four arguments, except sendActivity, whose third argument "64" matches the app id
 * set on the activity. Each method catches RESTfulClientException and prints its stack trace, so
 * one failed call does not stop the rest.
 */
import com.tx.open.restful.bean.Activity;
import com.tx.open.restful.bean.Group;
import com.tx.open.restful.bean.Message;
import com.tx.open.restful.bean.OpenDictionary;
import com.tx.open.restful.bean.OpenWaYuan;
import com.tx.open.restful.bean.Person;
import com.tx.open.restful.bean.PluralItem;
import com.tx.open.restful.bean.SingluarItem;
import com.tx.open.restful.bean.UserAgent;
import com.tx.open.restful.client.RESTfulClient;
import com.tx.open.restful.client.RESTfulClientException;

public class ClientTest {
	public void getPersonOwnerInfo(){
		// The empty instance is only a placeholder: it is replaced by the call's result, and if
		// the call throws it is never printed.
		SingluarItem<Person> item = new SingluarItem<Person>();
		try {
			item = RESTfulClient.getPersonInfoByOwnerId("60815935", "YOUR_ACCESS_TOKEN", "2", "");
			System.out.println(item);
		} catch (RESTfulClientException e) {
			e.printStackTrace();
		}
	}
	public void getUserInfo(){
		try {
			SingluarItem<Person> item = RESTfulClient.getPersonInfoByUId("60815935", "YOUR_ACCESS_TOKEN", "2", "", "497419");
			System.out.println(item);
		} catch (RESTfulClientException e) {
			e.printStackTrace();
		}
	}
	
	public void getFriendsByUid(){
		try {
			PluralItem<Person> items = RESTfulClient.getFriendsByUIdAndGroupId("60815935", "YOUR_ACCESS_TOKEN", "2", 
					"", "60815935", "2", 1, 4, "");
			System.out.println(items);
		} catch (RESTfulClientException e) {
			e.printStackTrace();
		}
	}
	
	public void getAllFriendsByUid(){
		try {
			PluralItem<Person> items = RESTfulClient.getAllFriendsByUId("60815935", "YOUR_ACCESS_TOKEN", "2", 
					"", "60815935");
			System.out.println(items);
		} catch (RESTfulClientException e) {
			e.printStackTrace();
		}
	}
	
	public void getFriendsByUidGroup(){
		try {
			PluralItem<Person> items = RESTfulClient.getFriendsByUIdAndGroupId("60815935", "YOUR_ACCESS_TOKEN", "2", 
					"", "60815935", "2", 1, 4, "");
			System.out.println(items);
		} catch (RESTfulClientException e) {
			e.printStackTrace();
		}
	}
	

	public void getUserAgent(){
		try {
			SingluarItem<UserAgent> item = RESTfulClient.getUserAgent("60815935", "YOUR_ACCESS_TOKEN", "2", "", "60815935");
			System.out.println(item);
		} catch (RESTfulClientException e) {
			e.printStackTrace();
		}
	}
	
	public void testGetGroupByUid(){
		try {
			PluralItem<Group> items = RESTfulClient.getGroupsByUid("60815935", "YOUR_ACCESS_TOKEN", "2", "", "60815935", 1, 4, "");
			System.out.println(items);
		} catch (RESTfulClientException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Builds the outgoing request by wrapping a Message in a SingluarItem through setEntry, with
	 * empty sender id and title. Nothing is printed on success, since the result of sentMessage is
	 * not read.
	 */
	public void testSendMessage(){
		SingluarItem<Message> item = new SingluarItem<Message>();
		Message message = new Message();
		message.setReceiverId("60815935");
		message.setSenderId("");
		message.setTitle("");
		message.setContent("测试测试6666：");
		item.setEntry(message);
		try {
			RESTfulClient.sentMessage("60815935", "YOUR_ACCESS_TOKEN", "2", "", item);
		} catch (RESTfulClientException e) {
			e.printStackTrace();
		}
	}
	public void testGetListMessageByUid(){
		try {
			// Same argument pattern as getGroupsByUid, with the "@inbox" string inserted before
			// the two int arguments 1 and 4.
			PluralItem<Message> item = RESTfulClient.getMessages("60815935", "YOUR_ACCESS_TOKEN", "2", "", "60815935", "@inbox", 1, 4, "");
			System.out.println(item);
		} catch (RESTfulClientException e) {
			e.printStackTrace();
		}
	}
	public void testFilterWords(){
		// The text to check is carried in an OpenDictionary set as the item's entry; the response
		// is held in the separate reference dbItem, and that is what gets printed.
		SingluarItem<OpenDictionary> item = new SingluarItem<OpenDictionary>();
		OpenDictionary dictionary = new OpenDictionary();
		dictionary.setContent("共产党 胡锦涛");
		item.setEntry(dictionary);
		try {
			SingluarItem<OpenDictionary> dbItem = RESTfulClient.openFilter("60815935", "YOUR_ACCESS_TOKEN", "2", "", item);
			System.out.println(dbItem);
		} catch (RESTfulClientException e) {
			e.printStackTrace();
		}
	}
	
	public void getWaYuan(){
		SingluarItem<OpenWaYuan> item = new SingluarItem<OpenWaYuan>();
		try {
			item = RESTfulClient.getWaYuanReserve("60815935", "YOUR_ACCESS_TOKEN", "2", "", "60815935");
			System.out.println(item);
		} catch (RESTfulClientException e) {
			e.printStackTrace();
		}
	}
	public void testSendActivity(){
		SingluarItem<Activity> item = new SingluarItem<Activity>();
		Activity activity = new Activity();
		activity.setAppId("64");
		activity.setContent("百乐会昵称大作战2");
		activity.setUrl("http://app.appstore.example/cs/appinfo.do?appId=64");
		activity.setUserId("60815935");
		item.setEntry(activity);
		try {
			// sendActivity returns an int rather than an item, and that int is what is printed.
			int result = RESTfulClient.sendActivity("60815935", "YOUR_ACCESS_TOKEN", "64", "", item);
			System.out.println(result);
		} catch (RESTfulClientException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only RESTfulClientException is caught inside each method; any other exception thrown by a
	 * call ends main before the remaining calls run.
	 */
	public static void main(String[] args) {
		ClientTest test = new ClientTest();
		test.getPersonOwnerInfo();
		test.getUserInfo();
		test.getFriendsByUid();
		test.getAllFriendsByUid();
		test.getFriendsByUidGroup();
		test.getUserAgent();
		test.testGetGroupByUid();
		test.testSendMessage();
		test.testGetListMessageByUid();
		test.testFilterWords();
		test.getWaYuan();
		test.testSendActivity();
	}
}
