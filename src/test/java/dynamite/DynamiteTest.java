/*
 * Checks the dynamite loader proxies against RecordingLoader, an in-process Binder.
 * RecordingLoader decodes each transaction in the layout the proxy must write and answers with a
 * wrapped "module-<code>" string. Each test can therefore compare the transaction code, the
 * interface token and the argument order. Other tests check that DynamiteUtils starts its loader
 * thread once and finds it again, that its flag test needs every bit, and how
 * resolveMatchConstraint sizes and places a Widget.
 */
package dynamite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import layout.Widget;
import layout.WidgetContainer;
import solver.EquationSystem;

@RunWith(RobolectricTestRunner.class)
public class DynamiteTest {

    /** A loader on this side of the binder: records what each call sends and answers a wrapper. */
    static final class RecordingLoader extends Binder {
        /**
         * Decoded arguments in arrival order; tests clear it between calls.
         */
        final List<Object> read = new ArrayList<>();
        int code;
        String token;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // Rewinds to read the request from its start.
            data.setDataPosition(0);
            // One int comes before the interface token and is discarded.
            data.readInt();
            token = data.readString();
            read.add(ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder())));
            read.add(data.readString());
            // The int slot also carries booleans, so loadModuleLazily's true arrives as 1.
            read.add(data.readInt());
            // Code 7 carries a trailing long. Code 8, and code 3 under a token ending in V2, carry
            // a second wrapped object; any other code ends after the int.
            if (code == 7) {
                read.add(data.readLong());
            } else if (code == 8 || (code == 3 && token.endsWith("V2"))) {
                read.add(ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder())));
            }
            // The no-exception marker comes first, as in a normal reply, before the result binder.
            reply.writeNoException();
            // The reply names the code it arrived under, so each test can tell which code the
            // proxy used.
            reply.writeStrongBinder(ObjectWrapper.wrap("module-" + code).asBinder());
            return true;
        }
    }

    @Test
    public void v1ProxySendsItsArgumentsInOrderUnderItsCodes() throws Exception {
        RecordingLoader loader = new RecordingLoader();
        DynamiteLoaderV1Proxy proxy = new DynamiteLoaderV1Proxy(loader);
        IObjectWrapper context = ObjectWrapper.wrap("context");
        IObjectWrapper extra = ObjectWrapper.wrap("extra");

        // The version-taking load goes under code 8 with all four arguments in order.
        assertEquals("module-8", ObjectWrapper.unwrap(proxy.loadModuleWithVersion(context, "m", 3, extra)));
        assertEquals(8, loader.code);
        assertEquals("com.google.android.gms.dynamite.IDynamiteLoader", loader.token);
        assertEquals(List.of("context", "m", 3, "extra"), loader.read);

        loader.read.clear();
        // loadModule goes under code 4 and sends three arguments.
        assertEquals("module-4", ObjectWrapper.unwrap(proxy.loadModule(context, "m", 5)));
        assertEquals(List.of("context", "m", 5), loader.read);

        loader.read.clear();
        assertEquals("module-7", ObjectWrapper.unwrap(proxy.loadModuleLazily(context, "m", true, 9L)));
        // Lazy loading goes under code 7; true arrives as 1, followed by the long 9.
        assertEquals(List.of("context", "m", 1, 9L), loader.read);

        loader.read.clear();
        // getModuleVersion goes under code 2.
        assertEquals("module-2", ObjectWrapper.unwrap(proxy.getModuleVersion(context, "m", 1)));
        assertEquals(List.of("context", "m", 1), loader.read);
    }

    @Test
    public void v2ProxyUsesItsOwnTokenAndCodes() throws Exception {
        RecordingLoader loader = new RecordingLoader();
        DynamiteLoaderV2Proxy proxy = new DynamiteLoaderV2Proxy(loader);
        IObjectWrapper context = ObjectWrapper.wrap("context");

        // On V2 the same method goes under code 3, and the V2 token makes the recorder read the
        // fourth argument.
        assertEquals("module-3", ObjectWrapper.unwrap(proxy.loadModuleWithVersion(context, "m", 2, ObjectWrapper.wrap("x"))));
        assertEquals("com.google.android.gms.dynamite.IDynamiteLoaderV2", loader.token);
        assertEquals(List.of("context", "m", 2, "x"), loader.read);
    }

    @Test
    public void loaderThreadIsStartedOnceAndFoundAgain() {
        DynamiteUtils.getDynamiteClassLoader();
        Thread first = DynamiteUtils.loaderThread;
        assertNotNull(first);
        assertEquals("GmsDynamite", first.getName());
        assertEquals("dynamiteLoader", first.getThreadGroup().getName());
        assertTrue(first.isAlive());

        // With the static reference cleared, a second call must find the running thread again
        // instead of starting a new one.
        DynamiteUtils.loaderThread = null;
        DynamiteUtils.getDynamiteClassLoader();
        assertSame(first, DynamiteUtils.loaderThread);
        first.interrupt();
    }

    @Test
    public void hasFlagNeedsEveryBit() {
        // True only when every mask bit is set: 1110 holds both bits of 0110, while 1010 lacks
        // 0100.
        assertTrue(DynamiteUtils.hasFlag(0b1110, 0b0110));
        assertFalse(DynamiteUtils.hasFlag(0b1010, 0b0110));
    }

    @Test
    public void matchConstraintFillsTheSpanBetweenMarginsOrTakesTheMinimum() {
        WidgetContainer container = new WidgetContainer();
        container.width = 300;
        container.height = 200;
        Widget widget = new Widget();
        widget.dimensionBehaviors[0] = 4;
        widget.dimensionBehaviors[1] = 4;
        widget.leftAnchor.margin = 10;
        widget.rightAnchor.margin = 20;
        widget.topAnchor.margin = 5;
        widget.bottomAnchor.margin = 5;
        widget.baselineDistance = 12;
        EquationSystem system = new EquationSystem();

        DynamiteUtils.resolveMatchConstraint(container, system, widget);
        // The width spans the container less both margins, 300 - 10 - 20 = 270, starting at the
        // left margin 10.
        assertEquals(10, widget.x);
        assertEquals(270, widget.width);

        widget.minWidth = 400;
        DynamiteUtils.resolveMatchConstraint(container, system, widget);
        // A minimum above the span wins, while the right anchor still sits at 300 - 20 = 280.
        assertEquals(400, widget.width);
        assertEquals(280, widget.rightAnchor.variable.value);
        assertEquals(2, widget.horizontalResolution);
        // Vertically, y is the top margin 5, the height is 200 - 5 - 5 = 190, and the baseline is
        // 5 + 12 = 17.
        assertEquals(5, widget.y);
        assertEquals(190, widget.height);
        assertEquals(17, widget.baselineAnchor.variable.value);
    }
}
