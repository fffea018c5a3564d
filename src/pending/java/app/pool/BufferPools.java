/*
 * Holds one SegmentPool, created with 8, shared through a static final field.
 */
package app.pool;

import app.buffers.SegmentPool;

public abstract class BufferPools {
    public static final SegmentPool SHARED_POOL = new SegmentPool(8);
}
