// Stand-in for BlockCanary's BlockInfo (blockcanary-analyzer, not served by the registry): the record of
// one main-thread block handed to BlockCanaryContext.onBlock; no block is ever recorded here.
package com.github.moduth.blockcanary.internal;

public class BlockInfo {
}
