/*
 * Checks how the customer-service observers react when the IM service delivers notifications and
 * messages. A staff command notification of the Ysf session type records a staff id for its
 * session in CustomerServiceManager. Incoming Ysf messages of that session then take that id as
 * sender, are saved, and raise the session's unread count. A message with a StaffAttachment stores
 * the staff name and the last staff id in Preferences, and later plain incoming messages of that
 * session take that id. P2P and outgoing messages keep their sender.
 */
package com.qiyukf.unicorn.f;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.a.Preferences;
import com.qiyukf.unicorn.d.c.StaffAttachment;
import com.qiyukf.unicorn.d.c.n;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum.In;
import static com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum.Out;
import static com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum.P2P;
import static com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum.Ysf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ObserversTest {

    /**
     * Pushing through this observe service runs the registered observers as if the server had
     * delivered the data.
     */
    private final MsgServiceObserve server = NIMClient.getService(MsgServiceObserve.class);
    /**
     * The shared manager that the observers write into; the tests read its per-session maps.
     */
    private final CustomerServiceManager manager = CustomerServiceManager.sInstance;

    /**
     * Builds the staff command JSON that maps a session to a staff id.
     */
    private static String staff(String session, String staffId) {
        return "{\"cmd\":\"staff\",\"sessionId\":\"" + session + "\",\"staffId\":\"" + staffId + "\"}";
    }

    @Test
    public void assignedStaffTakesOverIncomingMessagesOfTheSession() {
        server.deliverNotification(new CustomNotification(Ysf, staff("s1", "k1"), 5));
        IMMessage in = new IMMessage(Ysf, "s1", In, "guest", null);
        server.deliverMessages(Collections.singletonList(in));

        // The sender is rewritten to the assigned staff id.
        assertEquals("k1", in.getFromAccount());
        assertTrue(NIMClient.getService(MsgService.class).querySavedMessages("s1").contains(in));
        // One incoming message gives an unread count of 1 for the session.
        assertEquals(Integer.valueOf(1), manager.mUnread.get("s1"));
    }

    @Test
    public void otherTypesAndUnparsedNotificationsChangeNothing() {
        // A P2P type with valid staff JSON, another cmd, empty content and non-JSON content must
        // all leave the staff map empty.
        server.deliverNotification(new CustomNotification(P2P, staff("s1", "k1"), 1));
        server.deliverNotification(new CustomNotification(Ysf, "{\"cmd\":\"other\",\"sessionId\":\"s1\"}", 2));
        server.deliverNotification(new CustomNotification(Ysf, "", 3));
        server.deliverNotification(new CustomNotification(Ysf, "not json", 4));
        assertTrue(manager.staffBySession.isEmpty());
    }

    @Test
    public void staffAttachmentBecomesLastStaffForSessionsWithoutOne() {
        IMMessage staffMsg = new IMMessage(Ysf, "s2", In, "sys", new StaffAttachment("k9", "Kate"));
        IMMessage plain = new IMMessage(Ysf, "s2", In, "guest", null);
        IMMessage kept = new IMMessage(Ysf, "s2", In, "bot", new n());
        IMMessage out = new IMMessage(Ysf, "s2", Out, "me", null);
        // The attachment message comes first, so the plain message after it can take the staff id
        // it stored.
        server.deliverMessages(Arrays.asList(staffMsg, plain, kept, out));

        // The name key is composed from the staff id.
        assertEquals("Kate", Preferences.getString("YSF_STAFF_NAME_k9"));
        assertEquals("k9", Preferences.getString("YSF_LAST_STAFF_ID"));
        assertEquals("k9", plain.getFromAccount());
        // The message built with an n instance keeps its sender, and so does the outgoing one.
        assertEquals("bot", kept.getFromAccount());
        assertEquals("me", out.getFromAccount());
        // Only the staff message and the plain message are saved for the session, in delivery
        // order.
        assertEquals(Arrays.asList(staffMsg, plain), NIMClient.getService(MsgService.class).querySavedMessages("s2"));
        assertEquals(Integer.valueOf(1), manager.mUnread.get("s2"));
    }

    @Test
    public void onlyYsfMessagesAreCounted() {
        // The single-message delivery counts a Ysf message, but not a P2P one.
        server.deliverMessage(new IMMessage(Ysf, "s3", In, "k1", null));
        server.deliverMessage(new IMMessage(P2P, "s4", In, "k1", null));
        IMMessage p2p = new IMMessage(P2P, "s4", In, "guest", null);
        server.deliverMessages(Collections.singletonList(p2p));

        assertEquals(Integer.valueOf(1), manager.mUnread.get("s3"));
        assertNull(manager.mUnread.get("s4"));
        // A P2P incoming message keeps its own sender.
        assertEquals("guest", p2p.getFromAccount());
    }
}
