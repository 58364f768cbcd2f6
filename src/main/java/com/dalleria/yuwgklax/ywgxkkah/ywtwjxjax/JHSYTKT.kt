package com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax

class JHSYTKT(path: String, name: String, size: Long) : JHSYTKS(path, name, size)
