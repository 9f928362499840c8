// Stand-in for the renderer's RenderPipeline (shared/HOST.md): named only, nothing is drawn.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) { }
