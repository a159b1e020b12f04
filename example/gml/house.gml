Creator	"itgi example"
Version	"1.0"
graph
[
	hierarchic	1
	label	""
	directed	1
	node
	[
		id	0
		label	"roof"
		graphics
		[
			x	50.0
			y	0.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"roof"
			fontSize	12
		]
	]
	node
	[
		id	1
		label	"eave-left"
		graphics
		[
			x	0.0
			y	50.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"eave-left"
			fontSize	12
		]
	]
	node
	[
		id	2
		label	"eave-right"
		graphics
		[
			x	100.0
			y	50.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"eave-right"
			fontSize	12
		]
	]
	node
	[
		id	3
		label	"base-left"
		graphics
		[
			x	0.0
			y	100.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"base-left"
			fontSize	12
		]
	]
	node
	[
		id	4
		label	"base-right"
		graphics
		[
			x	100.0
			y	100.0
			w	30.0
			h	30.0
			type	"rectangle"
			fill	"#FFCC00"
		]
		LabelGraphics
		[
			text	"base-right"
			fontSize	12
		]
	]
	edge
	[
		source	0
		target	1
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	0
		target	2
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	1
		target	2
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	1
		target	3
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	2
		target	4
		graphics
		[
			fill	"#000000"
		]
	]
	edge
	[
		source	3
		target	4
		graphics
		[
			fill	"#000000"
		]
	]
]
