/*
 * Last-in, first-out free list of SampleNode objects threaded through their next links: recycle
 * pushes a node onto head, and obtain pops one or allocates when the list is empty.
 */
package com.norrarex.norrarex;

final class SamplePool {
    private SampleNode head;

    public final SampleNode obtain() {
        SampleNode sampleNode = this.head;
        if (sampleNode == null) {
            return new SampleNode();
        }
        SampleNode next = sampleNode.getNext();
        this.head = next;
        // The returned node keeps its old timestamp, mark and next link, because obtain does not
        // reset them.
        return sampleNode;
    }

    public final void recycle(SampleNode sampleNode) {
        sampleNode.setNext(this.head);
        this.head = sampleNode;
    }
}
