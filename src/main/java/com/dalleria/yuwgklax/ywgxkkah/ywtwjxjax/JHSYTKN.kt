package com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax

class JHSYTKN(path: String, name: String, size: Long) : JHSYTKS(path, name, size)
