/*
 * Creates four shared codec caches once at class load, two plain and two parameterized. For each
 * cache, CachePlatform.preferPrimary picks the Primary or the Fallback implementation. Both
 * choices wrap the same action object, so the flag changes only which cache type is built.
 */
package app.meta;

import app.ui.compose.DiModuleLambda;

import app.ui.support.FallbackCodecCache;
import app.ui.support.FallbackParameterizedCache;
import app.ui.support.PrimaryCodecCache;
import app.ui.support.PrimaryParameterizedCache;

import app.callbacks.IndexAction;

import app.codec.CachePlatform;
import app.codec.CodecCache;
import app.codec.ParameterizedCodecCache;

public abstract class Codecs {
    public static final ParameterizedCodecCache intCodec;
    public static final CodecCache listCodec;
    public static final ParameterizedCodecCache longCodec;
    public static final CodecCache stringCodec;

    static {
        IndexAction ia1 = new IndexAction(11);
        // preferPrimary is read during class initialization, so it must already hold its final
        // value when Codecs is first used.
        stringCodec = CachePlatform.preferPrimary ? new PrimaryCodecCache(ia1) : new FallbackCodecCache(ia1);

        IndexAction ia2 = new IndexAction(12);
        listCodec = CachePlatform.preferPrimary ? new PrimaryCodecCache(ia2) : new FallbackCodecCache(ia2);
        DiModuleLambda lmd1 = new DiModuleLambda(25, (byte) 0);
        intCodec = CachePlatform.preferPrimary ? new PrimaryParameterizedCache(lmd1) : new FallbackParameterizedCache(lmd1);

        DiModuleLambda lmd2 = new DiModuleLambda(26, (byte) 0);
        longCodec = CachePlatform.preferPrimary ? new PrimaryParameterizedCache(lmd2) : new FallbackParameterizedCache(lmd2);
    }
}
