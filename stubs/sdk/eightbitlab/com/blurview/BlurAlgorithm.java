/*
 * Stand-in for BlurView's BlurAlgorithm (com.eightbitlab:blurview is served only by JitPack, which
 * the registries here do not carry): the blur a BlurView is set up with.
 */
package eightbitlab.com.blurview;

/**
 * Empty here; the library's interface declares blur and destroy.
 */
public interface BlurAlgorithm {
}
