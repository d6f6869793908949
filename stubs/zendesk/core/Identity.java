// Stand-in for the Zendesk Core SDK's Identity (see Zendesk): who the support requests come from.
package zendesk.core;

public interface Identity {
}
