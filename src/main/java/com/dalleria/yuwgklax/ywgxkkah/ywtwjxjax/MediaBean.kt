/*
 * A FileBean for photo and video rows with no extra fields.
 */
package com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax

class MediaBean(path: String, name: String, size: Long) : FileBean(path, name, size)
