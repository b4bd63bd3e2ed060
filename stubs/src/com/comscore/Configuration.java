// Stand-in for comScore analytics (com.comscore:android-analytics, not served by the registry
// here; it reports to comScore's servers): the publishers measured and whether measuring is on.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public class Configuration {
    private final List<PublisherConfiguration> clients = new ArrayList<>();
    private boolean enabled = true;

    Configuration() {
    }

    public synchronized void addClient(PublisherConfiguration client) {
        clients.add(client);
    }

    /**
     * This only clears a flag that nothing here reads, so no measuring stops, unlike the real
     * disable.
     */
    public synchronized void disable() {
        enabled = false;
    }
}
