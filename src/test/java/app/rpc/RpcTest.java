/*
 * Tests the binder helpers in-process under Robolectric: a BinderStub subclass answers a
 * BinderProxy, including a mismatched interface token. The memoizing suppliers are checked for how
 * often they call their delegate, also across Java serialization, and MessageHandler for passing a
 * queued message to its callback.
 */
package app.rpc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RpcTest {
    /**
     * Interface token shared by the stub and the matching proxy.
     */
    static final String DESCRIPTOR = "app.rpc.IEcho";

    /** Answers code 1 with its argument doubled. */
    static class EchoStub extends BinderStub {
        EchoStub() {
            super(DESCRIPTOR);
        }

        @Override
        public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code != 1) {
                return false;
            }
            // The no-exception header goes ahead of the result, so the caller's first readInt
            // after transactAndRead gets the doubled value.
            reply.writeNoException();
            reply.writeInt(data.readInt() * 2);
            return true;
        }
    }

    static class Counter implements ValueSupplier<String>, Serializable {
        /**
         * Static, so the count runs on across every Counter instance, the serialized copy
         * included.
         */
        static int calls;

        @Override
        public String get() {
            return "v" + (++calls);
        }
    }

    @Test
    public void proxyAndStubRoundTripAndCheckTheToken() throws RemoteException {
        EchoStub stub = new EchoStub();
        assertSame(stub, stub.queryLocalInterface(DESCRIPTOR));
        BinderProxy proxy = new BinderProxy(stub, DESCRIPTOR);
        Parcel request = proxy.newRequestParcel();
        request.writeInt(21);
        // 21 goes out under code 1; the reply reads 42.
        Parcel reply = proxy.transactAndRead(1, request);
        assertEquals(42, reply.readInt());
        reply.recycle();

        // A code the stub does not claim reports false.
        Parcel other = proxy.newRequestParcel();
        // Called on the stub directly with code 2, which handleTransaction turns down.
        assertFalse(stub.transact(2, other, Parcel.obtain(), 0));

        // Same stub, different descriptor: the token in the request no longer matches the stub's,
        // and the call is expected to throw SecurityException.
        BinderProxy stranger = new BinderProxy(stub, "app.rpc.IOther");
        Parcel wrong = stranger.newRequestParcel();
        wrong.writeInt(1);
        try {
            stranger.transactAndRead(1, wrong);
            fail();
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void suppliersAskTheirDelegateOnce() throws Exception {
        // Reset because the count is static and is asserted below.
        Counter.calls = 0;
        MemoizingSupplier<String> memo = new MemoizingSupplier<>(new Counter());
        assertEquals("v1", memo.get());
        assertEquals("v1", memo.get());
        // After the first get, the delegate field is cleared.
        assertNull(memo.delegate);
        assertEquals("Suppliers.memoize(<supplier that returned v1>)", memo.toString());

        SerializableMemoizingSupplier<String> kept = new SerializableMemoizingSupplier<>(new Counter());
        assertEquals("v2", kept.get());
        assertEquals("v2", kept.get());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(kept);
        @SuppressWarnings("unchecked")
        SerializableMemoizingSupplier<String> copy = (SerializableMemoizingSupplier<String>)
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The copy's first get returns v3, so the value computed before writing does not travel
        // with it; the copy calls its own deserialized Counter once and then keeps v3.
        assertEquals("v3", copy.get());
        assertEquals("v3", copy.get());
        assertEquals(3, Counter.calls);
    }

    @Test
    public void messageHandlerDispatchesToItsCallback() {
        List<Integer> seen = new ArrayList<>();
        MessageHandler handler = new MessageHandler(Looper.getMainLooper(), msg -> seen.add(msg.what));
        handler.sendMessage(Message.obtain(handler, 7));
        // sendMessage only queues the message; idling the main looper delivers it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), seen);
    }
}
