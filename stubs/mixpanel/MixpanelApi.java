// Short name for Mixpanel's MixpanelAPI, kept as the app's code names it: hands on to the real
// library, with the members the app calls under their minified names (persistentIdentity, people).
package mixpanel;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import java.util.Map;

public final class MixpanelApi {
    private final MixpanelAPI api;
    public final PersistentIdentity persistentIdentity = new PersistentIdentity();
    public final People people = new People();

    public MixpanelApi(MixpanelAPI api) {
        this.api = api;
    }

    public void optInTracking() {
        api.optInTracking();
    }

    public boolean hasOptedOutTracking() {
        return api.hasOptedOutTracking();
    }

    public void identify(String distinctId, boolean usePeople) {
        api.identify(distinctId, usePeople);
    }

    public void reset() {
        api.reset();
    }

    public void track(String event) {
        api.track(event);
    }

    public void trackMap(String event, Map<String, Object> properties) {
        api.trackMap(event, properties);
    }

    public final class PersistentIdentity {
        public String eventsDistinctId() {
            return api.getDistinctId();
        }
    }

    public final class People {
        public final MixpanelApi owner = MixpanelApi.this;

        public void identifyPeople(String distinctId) {
            api.getPeople().identify(distinctId);
        }

        public void setUserProperty(Object value, String name) {
            api.getPeople().set(name, value);
        }
    }
}
