package rx.observe;

/**
 * Fifteen volatile longs (120 bytes) ahead of WipCounter's wip field, so that earlier fields do not
 * share its cache line; PaddedLongs pads the other side.
 */
public class WipCounterBase {

    public volatile long pad0, pad1, pad2, pad3, pad4, pad5, pad6, pad7, pad8, pad9, pad10, pad11, pad12, pad13, pad14;
}
