/*
 * Fifteen unused volatile longs that separate the inherited wip counter from the fields declared
 * in subclasses.
 */
package rx.observe;

public class PaddedLongs extends WipCounter {

    public volatile long pad1, pad2, pad3, pad4, pad5, pad6, pad7, pad8, pad9, pad10, pad11, pad12, pad13, pad14, pad15;
}
