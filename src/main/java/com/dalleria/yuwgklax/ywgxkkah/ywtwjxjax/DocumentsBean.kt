/*
 * A FileBean for document rows that adds no fields of its own.
 */
package com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax

class DocumentsBean(path: String, name: String, size: Long) : FileBean(path, name, size)
