package com.selmenex.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 配置入口，注解处理器据此生成 GlideApp
 */
@GlideModule
public final class LoanGlideModule extends AppGlideModule {
}
