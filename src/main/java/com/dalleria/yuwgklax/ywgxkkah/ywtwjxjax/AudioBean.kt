/*
 * A FileBean for audio rows that adds no fields of its own.
 */
package com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax

class AudioBean(path: String, name: String, size: Long) : FileBean(path, name, size)
