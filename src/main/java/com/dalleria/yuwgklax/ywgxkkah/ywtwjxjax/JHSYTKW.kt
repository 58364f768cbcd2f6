package com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax

class JHSYTKW(path: String, name: String, size: Long) : JHSYTKS(path, name, size)
