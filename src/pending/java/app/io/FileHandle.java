/*
 * Wraps a RandomAccessFile and counts the sinks and sources opened from it. A ReentrantLock guards
 * the closed flag and openHandleCount, while file I/O runs under the object's own monitor. The
 * size, flush and open methods check closed under the lock and throw IllegalStateException once
 * the handle is closed. Flushing and opening a sink also require a read-write handle.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    public boolean closed;
    public final RandomAccessFile file;
    public final boolean readWrite;
    public int openHandleCount = 0;
    public final ReentrantLock lock = new ReentrantLock();

    public FileHandle(boolean z, RandomAccessFile randomAccessFile) {
        this.readWrite = z;
        this.file = randomAccessFile;
    }

    /**
     * The closed check and the read take different locks, so the lock is never held during I/O.
     */
    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    public final void flush() throws IOException {
        // Read-only handles are rejected before the lock is taken, even after close.
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            // Forces written data through the file descriptor to the storage device.
            this.file.getFD().sync();
        }
    }

    /**
     * Both open methods raise openHandleCount under the lock before the new object exists, so a
     * close that follows sees the count and leaves the file open.
     */
    public static FileHandleSink openHandle(FileHandle fileHandle) {
        if (!fileHandle.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock reentrantLock = fileHandle.lock;
        reentrantLock.lock();
        try {
            if (fileHandle.closed) {
                throw new IllegalStateException("closed");
            }
            fileHandle.openHandleCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileHandleSink(fileHandle);
    }

    public final FileHandleSource openSourceAt(long j) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openHandleCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileHandleSource(this, j);
    }

    @Override
    public final void close() {
        try {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                // A second close returns at once, so repeated closes are harmless.
                if (this.closed) {
                    return;
                }
                this.closed = true;
                // The file stays open until every handle opened from it is released.
                if (this.openHandleCount != 0) {
                    return;
                }
            } finally {
                reentrantLock.unlock();
            }
            // Reached only with no handles open; closing under the monitor keeps it from
            // overlapping a size or flush.
            synchronized (this) {
                this.file.close();
            }
        } catch (IOException e) {
            // Rethrows the I/O error without declaring it.
            throw FileHandle.<RuntimeException>rethrow(e);
        }
    }

    /**
     * The type argument is inferred as RuntimeException, so no throws clause is needed; the erased
     * cast lets the IOException propagate unchanged, and the return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
