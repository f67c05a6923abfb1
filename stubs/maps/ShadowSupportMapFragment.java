// Stand-in for the map host. On a phone, Google Play services draws the map and hands its GoogleMap
// to SupportMapFragment.getMapAsync; this machine has neither, so under Robolectric this shadow
// (registered in robolectric.properties) hands the app a GoogleMap over a plain delegate that keeps
// the map's state (markers, camera, listeners, the open info window) and draws nothing. It also
// does the map initialisation's part for CameraUpdateFactory and BitmapDescriptorFactory.
// Tests and the start act on it as a finger would: longPress, tapMarker, tapInfoWindow, zoomTo.
// Written against play-services-maps 19.0.0, whose internal interfaces carry obfuscated names.
package stubs.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    private StandInMap map;

    /** As the host does once its map is ready: the fragment's one map, handed over on the main thread. */
    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new StandInMap();
        }
        GoogleMap googleMap = map.googleMap;
        post(() -> callback.onMapReady(googleMap));
    }

    /** The map this fragment handed out, or null before the app asked for it. */
    public StandInMap map() {
        return map;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** What a delegate answers to a call the app doesn't rely on. */
    private static Object none(Method m) {
        Class<?> t = m.getReturnType();
        return t == boolean.class ? Boolean.FALSE : t == float.class ? (Object) 0f : t == int.class ? (Object) 0 : null;
    }

    /** The map's state, behind the app's GoogleMap. */
    public static class StandInMap implements InvocationHandler {

        final GoogleMap googleMap = new GoogleMap(proxy(IGoogleMapDelegate.class, this));
        private final Map<zzah, MarkerOptions> markers = new LinkedHashMap<>();
        private final Map<String, Object> listeners = new HashMap<>();
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        private zzah infoWindow;

        StandInMap() {
            BitmapDescriptorFactory.zza(proxy(zzi.class, (p, m, a) -> ObjectWrapper.wrap(a == null ? m.getName() : a[0])));
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> {
                if (m.getName().equals("newCameraPosition")) {
                    return ObjectWrapper.wrap(a[0]);
                }
                if (m.getName().equals("newLatLngBounds")) {
                    // the zoom at which the bounds fill one 256-pixel tile (the padding left out)
                    LatLngBounds b = (LatLngBounds) a[0];
                    double span = Math.max(b.northeast.longitude - b.southwest.longitude, b.northeast.latitude - b.southwest.latitude);
                    float zoom = (float) Math.min(21, Math.log(360 / span) / Math.log(2));
                    return ObjectWrapper.wrap(new CameraPosition(b.getCenter(), zoom, 0, 0));
                }
                throw new UnsupportedOperationException(m.getName());
            }));
        }

        @Override
        public Object invoke(Object proxy, Method m, Object[] a) {
            String name = m.getName();
            if (name.startsWith("setOn")) {
                listeners.put(name, a[0]);
                if (name.equals("setOnMapLoadedCallback")) {
                    post(() -> call(name));
                }
                return null;
            }
            switch (name) {
                case "addMarker":
                    return addMarker((MarkerOptions) a[0]);
                case "clear":
                    markers.clear();
                    infoWindow = null;
                    return null;
                case "getCameraPosition":
                    return camera;
                case "getUiSettings":
                    return proxy(IUiSettingsDelegate.class, (p, s, args) -> none(s));
                case "animateCamera":
                    moveTo(ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                    return null;
                default:
                    return none(m);
            }
        }

        private zzah addMarker(MarkerOptions options) {
            zzah marker = proxy(zzah.class, (p, m, a) -> {
                switch (m.getName()) {
                    case "zzj": return options.getPosition();
                    case "zzl": return options.getSnippet();
                    case "zzm": return options.getTitle();
                    case "zzD": infoWindow = (zzah) p; return null;              // showInfoWindow
                    case "zzo":                                                   // remove
                        markers.remove(p);
                        if (infoWindow == p) infoWindow = null;
                        return null;
                    case "zzE": case "equals": return p == a[0];
                    case "zzg": case "hashCode": return System.identityHashCode(p);
                    default: return none(m);
                }
            });
            markers.put(marker, options);
            return marker;
        }

        private void moveTo(CameraPosition to) {
            camera = to;
            post(() -> {
                call("setOnCameraChangeListener", to);
                call("setOnCameraIdleListener");
            });
        }

        /** Calls the one method of the listener the app gave this setter, as the map does. */
        private Object call(String setter, Object... args) {
            Object listener = listeners.get(setter);
            if (listener == null) {
                return null;
            }
            for (Method s : IGoogleMapDelegate.class.getMethods()) {
                if (s.getName().equals(setter)) {
                    try {
                        return s.getParameterTypes()[0].getDeclaredMethods()[0].invoke(listener, args);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            throw new IllegalArgumentException(setter);
        }

        /** The markers on the map, oldest first. */
        public List<MarkerOptions> markers() {
            return new ArrayList<>(markers.values());
        }

        public CameraPosition camera() {
            return camera;
        }

        /** A finger held on the map at this place. */
        public void longPress(LatLng at) {
            call("setOnMapLongClickListener", at);
        }

        /** A tap on the first marker with this title: the app's listener, else the map opens its info window. */
        public void tapMarker(String title) {
            for (Map.Entry<zzah, MarkerOptions> marker : markers.entrySet()) {
                if (title.equals(marker.getValue().getTitle())) {
                    if (!Boolean.TRUE.equals(call("setOnMarkerClickListener", marker.getKey()))) {
                        infoWindow = marker.getKey();
                    }
                    return;
                }
            }
            throw new IllegalArgumentException("no marker " + title + " on the map");
        }

        /** A tap on the info window that is open. */
        public void tapInfoWindow() {
            if (infoWindow == null) {
                throw new IllegalStateException("no info window is open");
            }
            call("setOnInfoWindowClickListener", infoWindow);
        }

        /** Two fingers zooming the map to this level around its centre. */
        public void zoomTo(float zoom) {
            moveTo(new CameraPosition(camera.target, zoom, camera.tilt, camera.bearing));
        }
    }
}
