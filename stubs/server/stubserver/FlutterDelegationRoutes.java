// Stand-in for the helpdesk server, for tests and the start command: the Dart side of the approval
// library's delegation channel (TelveVoFlutterAPI.getApprovalDelegation), in the library's codec: the
// delegation that the store keeps for the user signed in on the device (Store.User.delegation), or none.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import approval4.TelveVoDelegatee;
import approval4.TelveVoDelegation;
import approval4.TelveVoDelegationResult;
import io.flutter.plugin.common.StandardMessageCodec;

final class FlutterDelegationRoutes {

    private static final String CHANNEL = "dev.flutter.pigeon.rensavel.TelveVoFlutterAPI.getApprovalDelegation";
    private static final Codec CODEC = new Codec();

    private FlutterDelegationRoutes() {
    }

    static boolean answer(Router.Call call, Store.Account account, String channel) throws IOException {
        if (!CHANNEL.equals(channel)) {
            return false;
        }
        TelveVoDelegation delegation = null;
        synchronized (call.store()) {
            Store.Session session = call.store().lastSession(account);
            Store.Delegation kept = session == null ? null : session.user.delegation;
            if (kept != null) {
                Store.User delegatee = kept.delegatee();
                delegation = new TelveVoDelegation(kept.id(), session.user.id, account.id, delegatee.id, kept.notes(),
                        kept.startDate(), kept.endDate(), new TelveVoDelegatee(delegatee.id, delegatee.name, delegatee.email));
            }
        }
        FlutterRoutes.reply(call, CODEC.encodeMessage(List.of(new TelveVoDelegationResult(delegation, null))));
        return true;
    }

    /** Writes the reply's types under the tags that the app's ApprovalPigeonCodec reads. */
    private static final class Codec extends StandardMessageCodec {

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            int tag;
            Object content;
            if (value instanceof TelveVoDelegationResult) {
                tag = 135;
                content = ((TelveVoDelegationResult) value).toList();
            } else if (value instanceof TelveVoDelegation) {
                tag = 136;
                content = ((TelveVoDelegation) value).toList();
            } else if (value instanceof TelveVoDelegatee) {
                tag = 137;
                content = ((TelveVoDelegatee) value).toList();
            } else {
                super.writeValue(stream, value);
                return;
            }
            stream.write(tag);
            writeValue(stream, content);
        }
    }
}
