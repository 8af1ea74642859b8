package com.norrarex.norrarex;

/**
 * Singly linked queue of samples, oldest at head; size and flaggedCount must always match the
 * nodes between head and tail.
 */
final class RollingWindow {
    private final SamplePool pool = new SamplePool();
    private SampleNode head;
    private int flaggedCount;
    private SampleNode tail;
    private int size;

    public RollingWindow() {
    }

    public final void add(long timestampNs, boolean active) {
        // Evicts before appending, so the cutoff is 0.5s before the new sample and the new sample
        // is never evicted by its own add.
        this.evictOlderThan(timestampNs - 500000000L);
        SampleNode node = this.pool.obtain();
        node.setTimestamp(timestampNs);
        node.setMarked(active);
        // A node from the pool may still hold an old link; clearing it keeps the tail as the
        // list's end.
        node.setNext(null);
        if (this.tail != null) {
            this.tail.setNext(node);
        }

        this.tail = node;
        if (this.head == null) {
            this.head = node;
        }

        ++this.size;
        if (active) {
            ++this.flaggedCount;
        }

    }

    public final void clear() {
        while(this.head != null) {
            SampleNode node = this.head;
            this.head = node.getNext();
            this.pool.recycle(node);
        }

        // Head is already null after the loop; tail is reset so the next add never links onto a
        // recycled node.
        this.head = this.tail = null;
        this.size = 0;
        this.flaggedCount = 0;
    }

    public final boolean isThresholdMet() {
        if (this.tail != null && this.head != null) {
            // A window spanning under 0.25s never meets the threshold, whatever the flagged count.
            if (this.tail.getTimestamp() - this.head.getTimestamp() < 250000000L) {
                return false;
            } else {
                int windowSize = this.size;
                // Shifts give size/4 + size/2 rounded down: size 8 needs 6 flagged, size 3 needs
                // 1.
                return this.flaggedCount >= (windowSize >> 2) + (windowSize >> 1);
            }
        } else {
            return false;
        }
    }

    public final void evictOlderThan(long cutoffNs) {
        while(this.size >= 4 && this.head != null) {
            SampleNode node = this.head;
            // Comparing the difference stays correct if long timestamps overflow; a sample exactly
            // at the cutoff is kept.
            if (cutoffNs - node.getTimestamp() <= 0L) {
                break;
            }

            node = this.head;
            if (node.isMarked()) {
                --this.flaggedCount;
            }

            --this.size;
            this.head = node.getNext();
            if (this.head == null) {
                this.tail = null;
            }

            this.pool.recycle(node);
        }

    }

    /*
     * Rolling window of timestamped samples.
     *
     * Threshold: the window spans at least 0.25s and
     * flaggedCount >= size / 2 + size / 4, i.e. about three quarters of the samples are flagged.
     *
     * Eviction: on every add(), samples older than 0.5s are dropped from the head
     * as long as the window holds at least four samples.
     *
     * Nodes are taken from and returned to SamplePool.
     */
}
