/*
 * Mutable node holding a timestamp and a marked bit, linked through next so that SamplePool can
 * keep released nodes in a singly linked free list.
 */
package com.norrarex.norrarex;

final class SampleNode {
    private long timestamp;
    private boolean marked;
    private SampleNode next;

    public final boolean isMarked() {
        return this.marked;
    }

    public final void setMarked(boolean marked) {
        this.marked = marked;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final SampleNode getNext() {
        return this.next;
    }

    public final void setNext(SampleNode sampleNode) {
        this.next = sampleNode;
    }
}
