/*
 * Holds a single sender fragment name, which the constructor sets once and nothing changes
 * afterwards.
 */
package app.allocation.event;

public final class SenderArgs {
    public final String senderFragmentName;

    public SenderArgs(String senderFragmentName) {
        this.senderFragmentName = senderFragmentName;
    }
}
